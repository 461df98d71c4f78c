/*
 * Drives a login screen with two panels: a WeChat sign-in panel and a phone-plus-code panel,
 * switched by clicks and the back key. Phone and code are RSA-encrypted with a bundled public key
 * and handed to LoginPresenter, whose results come back through showCode, showCodeError and
 * showLogin. WeChat auth arrives as an EventBus BaseResp and passes through WxLoginUtil to the
 * wx_login request, which either stores a token or opens BindPhoneActivity. Each path that obtains
 * a token ends in getUserinfo, which on success caches the user, posts LoginMessage and closes the
 * activity. MyHandler runs the resend countdown as a chain of messages and shares TOTAL_TIME_SEC
 * and isSendingCode with the phone TextWatcher.
 */
package com.ralrovio.business.login;

import android.content.SharedPreferences;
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
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.business.wel.PolicyDialog;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TokenBean;
import com.ralrovio.data.bean.UserInfoExpBean;
import com.ralrovio.data.bean.WxUserInfoBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.event.UserInfoEvent;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.PhoneUtil;
import com.ralrovio.util.RSAUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.UniqueID;
import com.ralrovio.util.VidStsUtil;
import com.ralrovio.util.WxLoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements LoginView so the presenter attached in onCreateViewAfterViewStubInflated can report
 * code and login results back here.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    private static final String TAG = "LoginActivity";
    /**
     * Static and holding only a WeakReference, so pending delayed messages do not keep a finished
     * activity reachable; a message is ignored once the activity is gone or mHandler is unset.
     */
    private static class MyHandler extends Handler {
        WeakReference<LoginActivity> weakReference;
        public MyHandler(LoginActivity activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null) {
                return;
            }
            if (weakReference.get().mHandler == null) return;

            // Message 0 is one countdown tick and message 1 ends the countdown. Each tick posts
            // the next one a second later, so ticks form a chain rather than a repeating timer.
            // Starting from 3, for example: showCode shows 3, the first tick shows 2 and posts
            // another tick, and the next shows 1 and, since 1 <= 1, posts message 1, which
            // restores the start value and the get-code button.
            switch (msg.what) {
                case 0:
                    weakReference.get().TOTAL_TIME_SEC--;
                    weakReference.get().tvGetCode1.setText(weakReference.get().TOTAL_TIME_SEC + weakReference.get().secondLater);
                    //移除任务前，再做一次判断
                    if (weakReference.get().TOTAL_TIME_SEC <= 1) {
                        weakReference.get().mHandler.postDelayed(() -> weakReference.get().mHandler.sendEmptyMessage(1), 1000);
                    } else {
                        weakReference.get().mHandler.postDelayed(() -> weakReference.get().mHandler.sendEmptyMessage(0), 1000);
                    }
                    break;
                case 1:
                    // Resets the counter for the next send and unblocks mPhoneWatcher; tvGetCode2
                    // is shown whatever the current phone length is.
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
     * Created in onCreateViewAfterViewStubInflated; onDestroy clears every runnable and message
     * queued on it, which stops the countdown chain.
     */
    private MyHandler mHandler;
    private LoginPresenter mPresenter;
    EditText etPhone, etCode;
    CheckBox cb;
    TextView tvGetCode1, tvGetCode2, tvLogin;
    LinearLayout llWx;
    View llSjh;
    /**
     * Suffix appended to the remaining seconds in tvGetCode1 during the countdown.
     */
    private String secondLater = "秒后重试";
    /**
     * Seconds left in the resend countdown; MyHandler decrements it and puts it back to
     * Constant.total_time_sec when the countdown ends.
     */
    private int TOTAL_TIME_SEC = Constant.total_time_sec;
    boolean isSendingCode = false;
    /**
     * True while the phone panel is shown; onBackPressed uses it to return to the WeChat panel
     * instead of leaving.
     */
    private boolean isShowSjh = false;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubView, Bundle savedInstanceState) {
        dismissProgressBar();
        mHandler = new MyHandler(this);
        EventBus.getDefault().register(this);
        mPresenter = new LoginPresenterImpl<>(Injection.provideLoginRepository(), Injection.provideSchedulerProvider());
        mPresenter.onAttach(this);
        initStatus();
        bindView(getWindow().getDecorView());
        initView();
    }

    private void initView() {
        // The privacy dialog appears only while ConstantConfig.agreePrivacy is false; disagreeing
        // closes the screen, and onAgree does nothing here.
        if (!ConstantConfig.agreePrivacy) {
            PolicyDialog policyDialog = new PolicyDialog(LoginActivity.this, new PolicyDialog.OnPolicyClickListener() {
                @Override
                public void onDisagree() {
                    finish();
                }

                @Override
                public void onAgree() {

                }
            });
            policyDialog.show();
        }

        etPhone.addTextChangedListener(mPhoneWatcher);
        etPhone.setHint(new SpannedString(getSpannableString("请输入手机号")));
        etCode.addTextChangedListener(mCodeWatcher);
        etCode.setHint(new SpannableString(getSpannableString("输入验证码")));
    }

    /**
     * Applies a 14dp absolute size span over the whole hint text, so the hint keeps that size
     * regardless of the field's own text size.
     */
    private SpannableString getSpannableString(String text){
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Runs on the main thread and hands the auth code to WxLoginUtil; the listener maps its
     * callbacks onto the progress HUD and passes the returned user info to wxLogin. The cast
     * requires the response to be a SendAuth.Resp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginResult(BaseResp baseResp) {
        String code = ((SendAuth.Resp)baseResp).code;
        new WxLoginUtil(code, new WxLoginUtil.OnWxResponseListener() {
            @Override
            public void onShowProgressHud() {
                showProgressHud();
            }

            @Override
            public void onDismissProgressHud() {
                dismissProgressHud();
            }

            @Override
            public void onWxResponse(WxUserInfoBean bean) {
                wxLogin(bean);
            }
        });
    }

    /**
     * Sends the WeChat identity together with the cloud push device id and this device's unique id
     * to wx_login, working on the io scheduler and delivering results on the main thread.
     */
    private void wxLogin(final WxUserInfoBean bean) {
        String pushToken= PushServiceFactory.getCloudPushService().getDeviceId();
        Disposable disposable = AppClient.getInstance()
                .getHttpService()
                .wx_login(bean.getUnionid(), bean.getOpenid(), "android",pushToken,bean.getNickname(),bean.getHeadimgurl(),UniqueID.getDeviceId(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<TokenBean>>() {
                    @Override
                    public void onNext(MsgBean<TokenBean> tokenResult) {
                        dismissProgressHud();
                        // 200 means an account exists, so the token is saved first and the profile
                        // fetched after; 404 means no account is linked, so the WeChat profile
                        // goes to BindPhoneActivity; any other code is shown as a toast.
                        switch (tokenResult.getCode()) {
                            case 200:
                                SharedPrefsUtils.setStringPreference(mContext, Constant.token, tokenResult.getData().getToken());
                                getUserinfo();
                                break;
                            case 404:
                                Bundle bundle = new Bundle();
                                // Concatenating with an empty string turns each value into a
                                // String, so a null field is passed as the text null.
                                bundle.putString("nickname", ""+bean.getNickname());
                                bundle.putString("headimgurl", ""+bean.getHeadimgurl());
                                bundle.putString("unionid", ""+bean.getUnionid());
                                bundle.putString("open_id", ""+bean.getOpenid());
                                JumpUtils.jumpActivity(mContext,BindPhoneActivity.class, bundle);
                                break;
                            default:
                                ToastUtils.showToast(mContext, tokenResult.getMessage());
                                break;
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException ex) {
                        dismissProgressHud();
                        ToastUtils.showToast(mContext,"登录失败" + ex.getErrorType());
                    }

                });
        // Tracked in compositeDisposable together with the activity's other requests.
        compositeDisposable.add(disposable);
    }

    /**
     * Fetches the profile after a token has been stored. On 200 with data it caches the user as
     * JSON, seeds the last platform id, posts LoginMessage, requests the video upload STS and
     * closes the screen. A 200 without data returns without closing, and other codes or failures
     * only show a toast.
     */
    private void getUserinfo(){
        Disposable disposable = AppClient.getInstance().getHttpService().user_info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<UserInfoExpBean>>() {
                    @Override
                    public void onNext(MsgBean<UserInfoExpBean> expBeanMsgBean) {
                        if (expBeanMsgBean.getCode() == 200) {
                            if (expBeanMsgBean.getData() == null)
                                return;
                            String userInfoJson = new Gson().toJson(expBeanMsgBean.getData().getUser());
                            SharedPrefsUtils.setStringPreference(mContext, Constant.loginUser, userInfoJson);
                            //获取用户最近查看记录 赋值
                            int user_last_platform_id = expBeanMsgBean.getData().getUser().getLast_platform_id();
                            // Zero is not written, so earlier stored values stay; a non-zero id is
                            // written under all five keys of the separate preference file.
                            // LoginMessage is posted with the id either way, zero included.
                            if(user_last_platform_id!=0){
                                SharedPreferences sharedPreferences = getSharedPreferences("sp_name_last_platform_id", MODE_PRIVATE);
                                sharedPreferences.edit()
                                        .putInt("key_bank2", user_last_platform_id)
                                        .putInt("key_course", user_last_platform_id)
                                        .putInt("key_live", user_last_platform_id)
                                        .putInt("key_mine", user_last_platform_id)
                                        .putInt("key_welfare", user_last_platform_id)
                                        .apply();
                            }

                            EventBus.getDefault().post(new LoginMessage(user_last_platform_id));
                            //请求视频上传sts
                            VidStsUtil.getVidSts(compositeDisposable, null);

                            // A platform id of 0 first opens SelectTestItemsActivity; finish runs
                            // in both cases, so this screen closes either way.
                            if(expBeanMsgBean.getData().getUser().getPlatform_id()==0){
                                JumpUtils.jumpActivity(mContext, SelectTestItemsActivity.class);
                            }
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, expBeanMsgBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException ex) {
                        ToastUtils.showToast(mContext, ex.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onBackPressed() {
        // While the phone panel is open, back does the same reset as the return arrow: WeChat
        // panel shown, both fields cleared, agreement box unchecked.
        if(isShowSjh){
            llWx.setVisibility(View.VISIBLE);
            llSjh.setVisibility(View.GONE);
            etPhone.setText("");
            etCode.setText("");
            isShowSjh = false;
            cb.setChecked(false);
            llWx.setAnimation(AnimationUtils.loadAnimation(this, R.anim.actionsheet_dialog_out));//动画
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Any UserInfoEvent on the bus triggers the same profile fetch that follows a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindPhoneResult(UserInfoEvent userInfoEvent){
        getUserinfo();
    }
    @Override
    public void showCode(String msg) {
        dismissProgressHud();
        ToastUtils.showToast(this, msg);

        tvGetCode1.setText(TOTAL_TIME_SEC + secondLater);
        tvGetCode1.setVisibility(View.VISIBLE);
        tvGetCode2.setVisibility(View.GONE);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 1000);
    }

    @Override
    public void showCodeError(NetErrorException e) {
        // A failed code request leaves the get-code button shown. A failed login during the
        // countdown does not, and the countdown keeps blocking mPhoneWatcher.
        if (tvGetCode2.getVisibility() == View.VISIBLE) {
            isSendingCode = false;
        }
        // Error type 401 gets a fixed retry-later message; any other error shows the exception's
        // own message.
        if (e.getErrorType() == 401){
            ToastUtils.showToast(mContext, "验证码发送失败，请一分钟后重试");
        } else {
            ToastUtils.showToast(mContext,e.getMessage());
        }
    }

    @Override
    public void showLogin(TokenBean login) {
        dismissProgressHud();
        SharedPrefsUtils.setStringPreference(this, Constant.token, login.getToken());
        getUserinfo();
    }


    /**
     * Shows the clickable tvGetCode2 only when the phone field has exactly 11 characters,
     * otherwise tvGetCode1; it changes nothing while a code send or countdown is in progress.
     * Length is the only check here, and PhoneUtil.isPhone is applied on click.
     */
    private TextWatcher mPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isSendingCode) {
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

    /**
     * Styles tvLogin as active when the code has 4 characters and the phone 11. It only changes
     * the look, so tv_login stays clickable and its click branch does the real checks. It runs
     * only on code edits, so editing the phone afterwards does not restyle the button.
     */
    private TextWatcher mCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 4 && etPhone.getText().toString().length() == 11) {
                tvLogin.setBackgroundResource(R.drawable.stroke_28be96_100);
                tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_ffffff));
            } else {
                tvLogin.setBackgroundResource(R.drawable.stroke_f0f0f0_100);
                tvLogin.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_999999));
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events reaching a destroyed activity, and
        // removeCallbacksAndMessages(null) drops queued ticks and posted runnables alike.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Single click dispatcher for the views wired in bindView; the phone text is read and trimmed
     * once, up front, for the branches that need it.
     */
    void onViewClicked(View v) {
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_qita_dlfs:
                // Switches to the phone panel and resets both fields and the agreement box, so
                // each panel starts unchecked.
                llWx.setVisibility(View.GONE);
                llSjh.setVisibility(View.VISIBLE);
                etPhone.setText("");
                etCode.setText("");
                isShowSjh = true;
                cb.setChecked(false);
                llSjh.setAnimation(AnimationUtils.loadAnimation(this, R.anim.actionsheet_dialog_in));//动画
                break;
            case R.id.iv_fanhui_wxdl:
                llWx.setVisibility(View.VISIBLE);
                llSjh.setVisibility(View.GONE);
                etPhone.setText("");
                etCode.setText("");
                isShowSjh = false;
                cb.setChecked(false);
                llWx.setAnimation(AnimationUtils.loadAnimation(this, R.anim.actionsheet_dialog_out));//动画
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_login_wx:
                // WeChat login requires the agreement box to be checked and the app to be
                // installed before the auth request is sent with a fixed scope and state.
                if(!cb.isChecked()){
                    ToastUtils.showToast(mContext,"请阅读并勾选页面协议");
                    return;
                }

                if(!WTKApp.getIwxapi().isWXAppInstalled()){
                    ToastUtils.showToast(mContext,"您未安装微信，请先安装再重试!");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wtk";
                WTKApp.getIwxapi().sendReq(req);
                break;
            case R.id.tv_getCode2:
                if(!cb.isChecked()){
                    ToastUtils.showToast(mContext,"请阅读并勾选页面协议");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(LoginActivity.this, "电话号码不能为空");
                    return;
                }

                // If PhoneUtil.isPhone rejects the number, nothing is sent, but focus still moves
                // to the code field.
                boolean ret = PhoneUtil.isPhone(phone, LoginActivity.this);
                if (ret) {
                    if (mPresenter != null) {
                        // Set once the request is sent. It blocks mPhoneWatcher from changing the
                        // buttons.
                        isSendingCode = true;
                        showProgressHud();
                        // The phone is RSA-encrypted with the bundled public key and passed with
                        // the purpose string login.
                        mPresenter.getCode(RSAUtils.encryptByPubKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT3MoXV2u7OVOWxbXz+bwhDXdXvrM8HrnXWUg58D489R+HBQ5ezmE3yZL4EzM0uCWJuqGBUPlkm0JsZKhlLwPeg5j0cLdf9HixxqW7uMCr3b5yLreqwJw2SE+afuebDC6oMjo6N/dZP3SlUPWutkR/sNR6r7iWMZ1A+bhwXxBKCQIDAQAB", phone), "login");
                    }
                }
                etCode.requestFocus();
                break;
            case R.id.tv_login:
                if(!cb.isChecked()){
                    ToastUtils.showToast(mContext,"请阅读并勾选页面协议");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(LoginActivity.this, "电话不能为空");
                    return;
                }
                // ret1 is computed before the code check but used only after it; if the number
                // fails PhoneUtil.isPhone, no HUD is shown and no request is made.
                boolean ret1 = PhoneUtil.isPhone(phone, LoginActivity.this);
                String verify = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(verify)) {
                    ToastUtils.showToast(LoginActivity.this, "验证码不能为空");
                    return;
                }
                if (ret1) {
                    showProgressHud();
                    // JSONObject.quote escapes and quotes each value, so phone P with code 1234
                    // becomes {"phone":"P","verify":"1234"}, which is then encrypted with the same
                    // key used in getCode.
                    String loginData = "{\"phone\":" + JSONObject.quote(phone) + ",\"verify\":" + JSONObject.quote(verify) + "}";
                    if (mPresenter != null) {
                        String pushToken= PushServiceFactory.getCloudPushService().getDeviceId();
                        mPresenter.userLogin(RSAUtils.encryptByPubKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT3MoXV2u7OVOWxbXz+bwhDXdXvrM8HrnXWUg58D489R+HBQ5ezmE3yZL4EzM0uCWJuqGBUPlkm0JsZKhlLwPeg5j0cLdf9HixxqW7uMCr3b5yLreqwJw2SE+afuebDC6oMjo6N/dZP3SlUPWutkR/sNR6r7iWMZ1A+bhwXxBKCQIDAQAB", loginData), "android",UniqueID.getDeviceId(this), pushToken);
                    }
                }
                break;
            case R.id.tv_protocol:
                // Both agreement links open X5WebViewActivity with a fixed page and flag 0,
                // passing j_dataType and j_examType along.
                Bundle b = new Bundle();
                b.putString("url", "https://www.quizapp.example/privacy.html");
                b.putInt("flag", 0);
                JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, b, j_dataType, j_examType);
                break;
            case R.id.tv_yinsi:
                Bundle b1 = new Bundle();
                b1.putString("url", "https://www.quizapp.example/policy_v2.html");
                b1.putInt("flag", 0);
                JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, b1, j_dataType, j_examType);
                break;
            default:
                break;
        }
    }

    /**
     * Must run before initView. Every clickable view routes to onViewClicked; tvGetCode1 has no
     * click listener, so only tvGetCode2 can request a code.
     */
    private void bindView(View rootView) {
        etPhone = rootView.findViewById(R.id.et_phone);
        etCode = rootView.findViewById(R.id.et_code);
        tvGetCode1 = rootView.findViewById(R.id.tv_getCode1);
        tvGetCode2 = rootView.findViewById(R.id.tv_getCode2);
        tvLogin = rootView.findViewById(R.id.tv_login);
        llWx=rootView.findViewById(R.id.ll_wx);
        llSjh=rootView.findViewById(R.id.ll_sjh);
        cb=rootView.findViewById(R.id.cb);
        rootView.findViewById(R.id.tv_qita_dlfs).setOnClickListener(v -> onViewClicked(v));
        rootView.findViewById(R.id.iv_fanhui_wxdl).setOnClickListener(v -> onViewClicked(v));
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> onViewClicked(v));
        rootView.findViewById(R.id.tv_login_wx).setOnClickListener(v -> onViewClicked(v));
        rootView.findViewById(R.id.tv_getCode2).setOnClickListener(v -> onViewClicked(v));
        rootView.findViewById(R.id.tv_login).setOnClickListener(v -> onViewClicked(v));
        rootView.findViewById(R.id.tv_protocol).setOnClickListener(v -> onViewClicked(v));
        rootView.findViewById(R.id.tv_yinsi).setOnClickListener(v -> onViewClicked(v));
    }
}
