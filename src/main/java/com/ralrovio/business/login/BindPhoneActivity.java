/*
 * Binds a phone number to an account whose unionid, open_id, nickname and headimgurl arrive as
 * intent extras. The user types a phone number, taps tvGetCode2 to request a code, then submits
 * phone and code through tv_loginOnclick. On success the returned token is saved to shared
 * preferences, a UserInfoEvent is posted and the screen closes. A MyHandler driven countdown
 * shares TOTAL_TIME_SEC and isSendingCode with the text watchers, so the label stays in place
 * while a code is pending. Pending handler work is cleared in onDestroy.
 */
package com.ralrovio.business.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.UserInfoEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.util.PhoneUtil;
import com.ralrovio.util.RSAUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.UniqueID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {


    /**
     * Assigned in bindView; every handler and watcher below assumes these views are non-null.
     */
    EditText etPhone;
    /**“获取验证码”*/
    TextView tvGetCode1;
    /**
     * Only tvGetCode2 gets a click listener, so tvGetCode1 acts as a label: the default prompt or
     * the countdown text.
     */
    TextView tvGetCode2;
    EditText etCode;
    TextView tvLogin;
    RelativeLayout rl_top;
    private String nickname;
    private String headimgurl;
    private String unionid;
    private String open_id;
    /**
     * Suffix appended to the remaining seconds, giving text such as "59秒后重试".
     */
    private String secondLater = "秒后重试";
    /**
     * Countdown counter that MyHandler decrements once per second and resets to
     * Constant.total_time_sec when the countdown ends.
     */
    private int TOTAL_TIME_SEC = Constant.total_time_sec;
    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
        // bindView must run before initView, because initView attaches watchers to etPhone and
        // etCode.
        dismissProgressBar();
        bindView(getWindow().getDecorView());
        initStatus();
        initView();

    }

    private void initView() {
        // Extras are stored as received; a missing extra leaves the field null, and it is passed
        // to login_binding as null.
        nickname = getIntent().getStringExtra("nickname");
        headimgurl = getIntent().getStringExtra("headimgurl");
        unionid = getIntent().getStringExtra("unionid");
        open_id = getIntent().getStringExtra("open_id");

        etPhone.addTextChangedListener(mPhoneWatcher);
        etPhone.setHint(new SpannedString(getSpannableString("请输入手机号")));

        etCode.addTextChangedListener(mCodeWatcher);
        etCode.setHint(new SpannableString(getSpannableString("输入验证码")));
    }

    /**
     * Applies a 14dp size (the true flag means dip) to the whole hint, so the hint's size does not
     * depend on the EditText's text size.
     */
    private SpannableString getSpannableString(String hintStr){
        SpannableString hintSpanString = new SpannableString(hintStr);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(14,true);
        hintSpanString.setSpan(textSizeSpan,0,hintSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hintSpanString;
    }

    private TextWatcher mPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // While a code request or countdown is active, the countdown label must stay visible,
            // so typing does not swap the views.
            if(!isSendingCode){
                // Exactly 11 characters reveals the clickable tvGetCode2. Any other length shows
                // the tvGetCode1 label. No digit check is done here.
                if (etPhone.getText().toString().length() == 11) {
                    tvGetCode1.setVisibility(View.GONE);
                    tvGetCode2.setVisibility(View.VISIBLE);
                } else {
                    tvGetCode1.setVisibility(View.VISIBLE);
                    tvGetCode2.setVisibility(View.GONE);
                }
            }
        }
    };
    private TextWatcher mCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Changes only the button's look: a 4-character code plus an 11-character phone gives
            // the highlighted style. tv_loginOnclick still runs its own checks whatever the style.
            if (s.toString().length() == 4 && etPhone.getText().toString().length() == 11) {
                //有变化的界面
                tvLogin.setBackgroundResource(R.drawable.stroke_28be96_100);
                tvLogin.setTextColor(Color.WHITE);
            } else {
                //无变化的界面
                tvLogin.setBackgroundResource(R.drawable.stroke_f0f0f0_100);
                tvLogin.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
            }
        }
    };

    private void bindView(View view) {
        etPhone = view.findViewById(R.id.et_phone);
        etCode = view.findViewById(R.id.et_code);
        tvGetCode1 = view.findViewById(R.id.tv_getCode1);
        tvGetCode2 = view.findViewById(R.id.tv_getCode2);
        tvLogin = view.findViewById(R.id.tv_login);
        rl_top = view.findViewById(R.id.rl_top);


        view.findViewById(R.id.tv_getCode2).setOnClickListener(v -> {
            tv_getCodeOnclick(v);
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v->{
            iv_closeClick(v);
        });
        view.findViewById(R.id.tv_login).setOnClickListener(v -> {
            tv_loginOnclick(v);
        });
    }

    /**
     * Set when a code request starts, and cleared on request failure or by the handler's reset
     * message. It tells mPhoneWatcher not to touch the code views.
     */
    boolean isSendingCode = false;
    /**获取验证码*/
    void tv_getCodeOnclick(View v) {
        String strPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone)){
            ToastUtils.showToast(this, "电话号码不能为空");
            return;
        }
        // PhoneUtil.isPhone decides the request. If it returns false, no request is sent and no
        // toast is shown here, but focus still moves to etCode below.
        boolean mobile = PhoneUtil.isPhone(strPhone, this);
        if(mobile){
            isSendingCode =true;
            showProgressHud();
            // The phone number goes through RSAUtils.encryptByPubKey before the getCode request,
            // which also sends "login". The network runs on the io scheduler and the callbacks on
            // the main thread.
            Disposable disposable = AppClient.getInstance().getHttpService()
            .getCode(RSAUtils.encryptByPubKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT3MoXV2u7OVOWxbXz+bwhDXdXvrM8HrnXWUg58D489R+HBQ5ezmE3yZL4EzM0uCWJuqGBUPlkm0JsZKhlLwPeg5j0cLdf9HixxqW7uMCr3b5yLreqwJw2SE+afuebDC6oMjo6N/dZP3SlUPWutkR/sNR6r7iWMZ1A+bhwXxBKCQIDAQAB",strPhone),
            "login").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ApiSubscriber<MsgBean>() {
                        @Override
                        public void onNext(MsgBean bean) {
                            dismissProgressHud();
                            ToastUtils.showToast(mContext,bean.getMessage());
                            // Starts the countdown display at the full count. The first tick
                            // arrives after one second, as a what=0 message to mHandler.
                            tvGetCode1.setText(TOTAL_TIME_SEC + secondLater);
                            tvGetCode1.setVisibility(View.VISIBLE);
                            tvGetCode2.setVisibility(View.GONE);
                            mHandler.postDelayed(()->{
                                mHandler.sendEmptyMessage(0);
                            },1000);
                        }

                        @Override
                        protected void onFail(NetErrorException e) {
                            // Clears the flag so mPhoneWatcher can again switch the views on the
                            // next edit.
                            isSendingCode = false;
                            dismissProgressHud();
                            ToastUtils.showToast(mContext,e.getMessage() );
                        }

                        @Override
                        protected void onConnectError(NetErrorException e) {

                        }

                        @Override
                        protected void onLogin(NetErrorException e) {

                        }
                    });
            compositeDisposable.add(disposable);
        }
        etCode.requestFocus();
    }
    /**关闭*/
    void iv_closeClick(View v) {
        // Queues the reset message (what=1) before finishing. onDestroy then clears any message
        // still pending on mHandler.
        mHandler.sendEmptyMessage(1);
        finish();
    }
    /**登录*/
    void tv_loginOnclick(View v) {
        String strPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone)){
            ToastUtils.showToast(this,"电话不能为空");
            return;
        }
        boolean mobile = PhoneUtil.isPhone(strPhone, this);
        String strVerify = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(strVerify)){
            ToastUtils.showToast(this,"验证码不能为空");
            return;
        }
        // Both empty checks run before the phone pattern is checked. An invalid pattern with a
        // non-empty code does nothing and gives no feedback.
        if (mobile){
            //绑定手机号
            showProgressHud();
            String device_id = PushServiceFactory.getCloudPushService().getDeviceId();
            // Builds {"phone":"<phone>","verify":"<code>"} by string concatenation. The whole
            // object is encrypted as one string before it is sent.
            String strContent = "{"+"\"phone\":"+"\""+strPhone+"\""+","+"\"verify\":"+"\""+strVerify+"\""+"}";
            // Along with the encrypted payload, the request sends the UniqueID device id, the
            // "android" platform tag, the four intent extras and the push service device id, in
            // that order.
            Disposable disposable = AppClient.getInstance().getHttpService()
            .login_binding(RSAUtils.encryptByPubKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT3MoXV2u7OVOWxbXz+bwhDXdXvrM8HrnXWUg58D489R+HBQ5ezmE3yZL4EzM0uCWJuqGBUPlkm0JsZKhlLwPeg5j0cLdf9HixxqW7uMCr3b5yLreqwJw2SE+afuebDC6oMjo6N/dZP3SlUPWutkR/sNR6r7iWMZ1A+bhwXxBKCQIDAQAB", strContent),
            UniqueID.getDeviceId(this),
            "android",
            unionid,
            open_id,
            nickname,
            headimgurl,
            device_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ApiSubscriber<MsgBean<TokenBean>>() {
                @Override
                public void onNext(MsgBean<TokenBean> bean) {
                    dismissProgressHud();
                    ToastUtils.showToast(mContext,bean.getMessage() );
                    // Stores the token under Constant.token, then posts UserInfoEvent so EventBus
                    // subscribers can reload user data before this screen finishes.
                    SharedPrefsUtils.setStringPreference(mContext, Constant.token, bean.getData().getToken());
                    EventBus.getDefault().post(new UserInfoEvent());
                    finish();
                }

                @Override
                protected void onFail(NetErrorException e) {
                    dismissProgressHud();
                    // Error type 436 shows a fixed "login forbidden" toast, and 437 opens a dialog
                    // saying the phone is already bound to another WeChat. Other errors show the
                    // server message.
                    if (e.getErrorType() == 436){
                        ToastUtils.showToast(mContext, "禁止登陆");
                    }else if (e.getErrorType() == 437){
                        //账号已经绑定，提示先解绑
                        new IOSDialogBuilder(mContext)
                                .setSubtitle("\n" + "该手机号已绑定其他微信，" + "\n" +
                                        "请先解绑或绑定其他手机号!" + "\n")
                                .setPositiveListener("确定", new IOSDialog.Listener() {
                                    @Override
                                    public void onClick(IOSDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .build()
                                .show();
                    }else {
                        ToastUtils.showToast(mContext,e.getMessage() );
                    }
                }

                @Override
                protected void onConnectError(NetErrorException e) {

                }

                @Override
                protected void onLogin(NetErrorException e) {

                }
            });
            compositeDisposable.add(disposable);
        }
    }
    /**
     * Static, so pending messages hold the activity only through a WeakReference. what=0 runs one
     * countdown tick and what=1 resets the code views and the flags.
     */
    private static class MyHandler extends Handler{
        WeakReference<BindPhoneActivity> weakReference;
        public MyHandler(BindPhoneActivity activity){
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (weakReference == null)
                return;
            switch (msg.what){
                case 0:
                    // Tick trace with a start of 3: onNext shows "3…", and ticks then show "2…"
                    // and "1…". At 1, the check 1>1 fails, so a reset message is scheduled one
                    // second later.
                    weakReference.get().TOTAL_TIME_SEC--;
                    weakReference.get().tvGetCode1.setText(weakReference.get().TOTAL_TIME_SEC+weakReference.get().secondLater);
                    if(weakReference.get().TOTAL_TIME_SEC >1){
                        weakReference.get().mHandler.postDelayed(()->{
                            weakReference.get().mHandler.sendEmptyMessage(0);
                        },1000);
                    }else {
                        weakReference.get().mHandler.postDelayed(()->{
                            weakReference.get().mHandler.sendEmptyMessage(1);
                        },1000);
                    }
                    break;
                case 1:
                    // Reset restores the counter and the label text, shows tvGetCode2 again and
                    // clears isSendingCode, so a new code can be requested.
                    weakReference.get().TOTAL_TIME_SEC = Constant.total_time_sec;
                    weakReference.get().tvGetCode1.setText("获取验证码");
                    weakReference.get().tvGetCode1.setVisibility(View.GONE);
                    weakReference.get().tvGetCode2.setVisibility(View.VISIBLE);
                    weakReference.get().isSendingCode = false;
                    break;
            }
        }
    }
    /**
     * Created during construction on the main thread, so handleMessage and the posted runnables
     * run on the main thread along with the view updates.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler!=null){
            // The null token removes every pending callback and message, so no countdown tick or
            // reset touches the views after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
