/*
 * Cancels the logged-in account. The screen shows the stored phone number, sends a verification
 * code to it on request, and submits the phone plus the typed code to the server. Both requests
 * pass their payload through RSAUtils.encryptByPubKey with the same embedded public key, and each
 * subscription is added to compositeDisposable. A 60-second countdown on the code button blocks
 * repeat requests. On a 200 response to the cancel request, the stored token and login user are
 * cleared, a LoginOutMessage is posted so listening screens finish, and the login screen is
 * opened.
 */
package com.ralrovio.business.mine.set;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.EdittextChangeListener;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.RSAUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号
 */
public class CancelAccountActivity extends BaseActivity {
    private TextView tvTitle;
    private RelativeLayout rlCustomizeBar;
    private TextView tvSjh;
    private TextView tvYzh;
    private EditText et;
    private TextView tvZhuxiao;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
    }

    private void initView() {
        dismissProgressBar();
        tvTitle.setText("注销账号");
        String loginUser = SharedPrefsUtils.getStringPreference(this, Constant.loginUser);
        UserBean userBean = new Gson().fromJson(loginUser, UserBean.class);
        // Closes the screen when no parseable login user is stored, since the displayed phone
        // number drives both requests.
        if (TextUtils.isEmpty(loginUser) || null == userBean) {
            finish();
            return;
        }
        // The phone is shown unmasked here because getCode and user_bye both read it back from
        // this view as the value to send.
        tvSjh.setText(userBean.getPhone());
        EditText[] editTexts = {et};
        // The callback only restyles tvZhuxiao: true gives the highlighted background and white
        // text, and false gives the grey look. The click handler still does its own empty check
        // before sending.
        EdittextChangeListener yanzhengmaListener = new EdittextChangeListener(editTexts, allFilled -> {
            if (allFilled) {
                tvZhuxiao.setBackgroundResource(R.drawable.stroke_28be96_100);
                tvZhuxiao.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tvZhuxiao.setBackgroundResource(R.drawable.shape_efefef_100);
                tvZhuxiao.setTextColor(Color.parseColor("#999999"));
            }
        });
    }

    private void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.tv_yzh) {
            getCode();
        } else if (viewId == R.id.tv_zhuxiao) {
            // Trimmed so that a code made only of spaces counts as empty and no request is sent.
            if (TextUtils.isEmpty(et.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请输入验证码");
                return;
            }
            user_bye();
        }
    }

    private void getCode() {
        String phone = tvSjh.getText().toString();
        // The encrypted phone is sent together with the literal "login". The work runs on the io
        // scheduler, and results come back on the main thread, where the toasts and label updates
        // happen.
        Disposable disposable = AppClient.getInstance().getHttpService().getCode(RSAUtils.encryptByPubKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT3MoXV2u7OVOWxbXz+bwhDXdXvrM8HrnXWUg58D489R+HBQ5ezmE3yZL4EzM0uCWJuqGBUPlkm0JsZKhlLwPeg5j0cLdf9HixxqW7uMCr3b5yLreqwJw2SE+afuebDC6oMjo6N/dZP3SlUPWutkR/sNR6r7iWMZ1A+bhwXxBKCQIDAQAB", phone), "login")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        ToastUtils.showToast(mContext, msgBean.getMessage());
                        // intervalRange(0, 60, 0, 1s) emits 0 through 59, one per second starting
                        // at once, so the label counts from 60 down to 1; for example, at aLong 15
                        // it reads 45秒后重试. After the last tick, onComplete restores the original
                        // label and clickability.
                        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    Disposable disposable;

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposable = d;
                                        // Adding the timer's disposable here lets it be disposed
                                        // together with the requests held in compositeDisposable.
                                        compositeDisposable.add(disposable);
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        tvYzh.setText((60 - aLong) + "秒后重试");
                                        // The label stays unclickable on every tick, so a second
                                        // code request cannot start while the countdown runs.
                                        tvYzh.setClickable(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        tvYzh.setText("获取验证码");
                                        tvYzh.setClickable(true);
                                    }
                                });

                    }
                });
        compositeDisposable.add(disposable);
    }


    private void user_bye() {
        JsonObject requestJson = new JsonObject();
        // The phone and trimmed code are packed as JSON and the whole JSON string is encrypted,
        // unlike getCode, which encrypts the bare phone.
        requestJson.addProperty("phone", tvSjh.getText().toString());
        requestJson.addProperty("verify", et.getText().toString().trim());
        String requestText = requestJson.toString();
        Disposable disposable = AppClient.getInstance().getHttpService().user_bye(RSAUtils.encryptByPubKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT3MoXV2u7OVOWxbXz+bwhDXdXvrM8HrnXWUg58D489R+HBQ5ezmE3yZL4EzM0uCWJuqGBUPlkm0JsZKhlLwPeg5j0cLdf9HixxqW7uMCr3b5yLreqwJw2SE+afuebDC6oMjo6N/dZP3SlUPWutkR/sNR6r7iWMZ1A+bhwXxBKCQIDAQAB", requestText))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        // The server message is shown whatever the result; only code 200 is
                        // treated as a successful cancellation.
                        ToastUtils.showToast(mContext, msgBean.getMessage());
                        if (msgBean.getCode() == 200) {
                            //账号注销成功
                            SharedPrefsUtils.setStringPreference(mContext, Constant.token, "");
                            SharedPrefsUtils.setStringPreference(mContext, Constant.loginUser, "");
                            // Posted before finishing so that AccountSettingsActivity, which
                            // subscribes to LoginOutMessage, closes too and the user lands on the
                            // login screen.
                            EventBus.getDefault().post(new LoginOutMessage());
                            JumpUtils.jumpActivity(mContext, LoginActivity.class);
                            finish();
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void bindView(View decorView) {
        tvTitle = (TextView) decorView.findViewById(R.id.tv_title);
        rlCustomizeBar =  decorView.findViewById(R.id.rl_customizeBar);
        tvSjh =  decorView.findViewById(R.id.tv_sjh);
        tvYzh = (TextView) decorView.findViewById(R.id.tv_yzh);
        tvZhuxiao = (TextView) decorView.findViewById(R.id.tv_zhuxiao);
        et = (EditText) decorView.findViewById(R.id.et);
        decorView.findViewById(R.id.iv_back).setOnClickListener(v -> onViewClicked(v));
        decorView.findViewById(R.id.tv_yzh).setOnClickListener(v -> onViewClicked(v));
        decorView.findViewById(R.id.tv_zhuxiao).setOnClickListener(v -> onViewClicked(v));
    }

}
