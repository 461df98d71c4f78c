/*
 * Offers two ways to contact support: dialing a phone number or opening a WeChat mini program
 * page. The constructor parses the logged-in user from the JSON saved in shared preferences. It
 * then starts an asynchronous phone lookup for that user and only afterwards builds the layout, so
 * the number usually arrives after the dialog is already showing.
 */
package com.ralrovio.business.mine.studydata;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.data.bean.PhoneAndQrcode;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.wxapi.WXShareUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

//课程数据的dialog
public class NotPurchasedCoursesDialog extends Dialog {
    private String phone;
    private UserBean mUserBean;

    public NotPurchasedCoursesDialog(Context context) {
        super(context, R.style.BottomDialogTheme);
        // With no stored JSON, Gson yields null, leaving mUserBean null. In that case both the
        // phone lookup and the WeChat button do nothing.
        String jsonUser = SharedPrefsUtils.getStringPreference(getContext(), Constant.loginUser);
        mUserBean = new Gson().fromJson(jsonUser, UserBean.class);

        getPhone();

        init();
    }

    protected void init() {
        setContentView(R.layout.dialog_not_purchased_courses);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.iv_dh).setOnClickListener(view -> {//打电话
            // The lookup may still be pending or may have failed. The tap then shows a toast and
            // retries getPhone instead of dialing.
            if(TextUtils.isEmpty(phone)){
                ToastUtils.showToast(getContext(), "电话不存在");
                getPhone();
                return;
            }

            // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            getContext().startActivity(intent);
            dismiss();
        });
        findViewById(R.id.iv_wx).setOnClickListener(view -> {
            if (mUserBean == null) {
                return;
            }
            String url = "pages/develop/pages/service/service?user_id="+mUserBean.getId();
            WXShareUtil.jumpWexMiniProgram(getContext(), url, "YOUR_MINI_PROGRAM_ORIGINAL_ID");
            dismiss();
        });



    }

    private void getPhone(){
        // Once a number is known, no further request is made.
        if(!TextUtils.isEmpty(phone)){
            return;
        }
        if (mUserBean == null) {
            return;
        }
        AppClient.getInstance().getHttpService().qrcode(mUserBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<PhoneAndQrcode>() {
                    @Override
                    public void onNext(PhoneAndQrcode ret) {
                        phone = ret.getPhone();
                    }

                    // Errors are ignored, which leaves phone empty, so the next dial tap requests
                    // it again.
                    @Override
                    public void onError(Throwable e) {

                    }
                });


    }

}
