/*
 * Builds a bottom-anchored customer-service dialog with three actions: cancel, dial a support
 * number, or open a WeChat mini-program service page. The constructor parses the stored login user
 * from shared preferences with Gson, starts an asynchronous request for the phone number, then
 * inflates the layout. The phone number arrives later on the main thread. A dial tap before it
 * arrives shows a toast and retries the request instead of dialling.
 */
package com.ralrovio.business.course.clazz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 客服dialog
 */
public class CustomerServiceDialog extends Dialog {

    /**
     * This can be null when no login is stored. getPhone and the mini-program path both check for
     * that.
     */
    private UserBean mUserBean;

    /**
     * Stays null or empty until the qrcode request delivers a number. The dial action depends on
     * it.
     */
    private String phone;

    public CustomerServiceDialog(Context context) {
        super(context, R.style.BottomDialogTheme);
        String loginUser = SharedPrefsUtils.getStringPreference(getContext(), Constant.loginUser);
        mUserBean = new Gson().fromJson(loginUser, UserBean.class);
        // Starting the request before init is harmless, because the result is only stored in phone
        // and read later when the dial button is tapped.
        getPhone();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_customer_service, null);
        setContentView(view);
        // The dialog spans the full width, is as tall as its content, and sits at the bottom of
        // the window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.tv_qx).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_dh).setOnClickListener(v -> {
            // Without a number the dialog stays open, and the fetch is retried for a later tap.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(getContext(), "电话不存在");
                getPhone();
                return;
            }
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            getContext().startActivity(intent);
            dismiss();
        });
        view.findViewById(R.id.tv_wx).setOnClickListener(v -> {
            // user_id is appended only when a user was parsed. For example, id 42 gives
            // "pages/develop/pages/service/service?user_id=42".
            String path = "pages/develop/pages/service/service"
                    + (mUserBean == null ? "" : "?user_id=" + mUserBean.getId());
            WXShareUtil.jumpWexMiniProgram(getContext(), path, "gh_placeholder");
            dismiss();
        });
    }

    private void getPhone() {
        // Skips the request once a number is held, or when there is no user id to send.
        if (!TextUtils.isEmpty(phone)) {
            return;
        }
        if (mUserBean == null) {
            return;
        }
        AppClient.getInstance().getHttpService()
                .qrcode(mUserBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<PhoneAndQrcode>() {
                    @Override
                    public void onNext(PhoneAndQrcode phoneAndQrcode) {
                        phone = phoneAndQrcode.getPhone();
                    }

                    // The empty error handler leaves phone unchanged, so the next dial tap
                    // retries.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
