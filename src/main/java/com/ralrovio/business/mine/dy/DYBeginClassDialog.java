/*
 * A centred, non-cancelable dialog that opens a course from a Douyin order number entered by the
 * user, using the phone number of the stored login. The constructor builds the view and reads the
 * phone from the login JSON in shared preferences. The open button checks the inputs, sends the
 * order number and phone to doudianOpenCourses, shows the server's message, and closes the dialog
 * only when the reply code is 200.
 */
package com.ralrovio.business.mine.dy;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 抖音开课
 */
public class DYBeginClassDialog extends Dialog {

    private EditText et_ding_dan;
    private TextView tv_shou_ji;
    /**
     * Stays empty when no user JSON is stored, because Gson returns null for a null string and the
     * assignment is then skipped.
     */
    private String phone = "";

    public DYBeginClassDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogTheme);
        initView();
    }

    /**
     * The field is already filled by the constructor, so this works right after construction. An
     * empty or null string leaves the current text unchanged.
     */
    public void setStrDingDan(String str) {
        if (et_ding_dan != null) {
            if (!TextUtils.isEmpty(str)) {
                et_ding_dan.setText(str);
            }
        }
    }

    private void initView() {
        setContentView(R.layout.dialog_dy_begin_class);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // The back key and taps outside the dialog do not close it. Only the close icon, or a
        // successful open, dismisses it.
        setCancelable(false);
        et_ding_dan = (EditText) findViewById(R.id.et_ding_dan);
        tv_shou_ji = (TextView) findViewById(R.id.tv_shou_ji);

        String strUser = SharedPrefsUtils.getStringPreference(getContext(), Constant.loginUser);
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(strUser, UserBean.class);
        if (userBean != null) {
            phone = userBean.getPhone();
        }
        // With no stored user this shows the label followed by an empty number.
        tv_shou_ji.setText("当前手机号：" + phone);

        findViewById(R.id.iv_gb).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_kai_ke).setOnClickListener(v -> doudianOpenCourses());
    }

    private void doudianOpenCourses() {
        // The order number is trimmed before the check and again when it is sent, so
        // whitespace-only input counts as missing.
        if (TextUtils.isEmpty(et_ding_dan.getText().toString().trim())) {
            ToastUtils.showToast(getContext(), "请输入订单号");
            return;
        }
        // This check catches the empty phone left when no login JSON could be read.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), "手机号不能为空,请重新登录");
            return;
        }
        Disposable subscribe = AppClient.getInstance().getHttpService()
                .doudianOpenCourses(et_ding_dan.getText().toString().trim(), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException ex) {
                        ToastUtils.showToast(getContext(), ex.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean entity) {
                        ToastUtils.showToast(getContext(), entity.getMessage());
                        // Any code other than 200 keeps the dialog open so the user can correct
                        // the order number and try again. The message is shown as a toast in
                        // either case.
                        if (entity.getCode() == 200) DYBeginClassDialog.this.dismiss();
                    }
                });

    }
}
