/*
 * Lets the logged-in user replace their phone number in two steps, each confirmed by a
 * verification code. The stored login user supplies the old number shown on screen. Panel ll1
 * sends the old number's code as step "1", and only a true result reveals panel ll2, where the new
 * number and its code are sent as step "2". Code requests and both steps run on the io scheduler
 * with results on the main thread. Their disposables, and the 60-second resend countdown, all go
 * into the shared compositeDisposable. A successful step 2 rewrites cached lecture rows to the new
 * number, wipes the saved token and user, broadcasts a logout and opens the login screen.
 */
package com.ralrovio.business.mine.set;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.greendao.dao.LectureDaoOpe;
import com.ralrovio.greendao.db.DbManager;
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

public class ModifyPhoneActivity extends BaseActivity{
    private TextView tvTitle;
    private RelativeLayout rlCustomizeBar;
    /**
     * Shows the current number from the stored user; its text is reused as the old phone in both
     * change steps and as the target of the first code request.
     */
    private TextView tvSjh;
    private EditText etYzm;
    private TextView tvYzh;
    private TextView tvXyb;
    /**
     * ll1 holds the step-1 inputs and ll2 the step-2 inputs; ll1 is hidden and ll2 shown only
     * after step 1 returns true.
     */
    private LinearLayout ll1;
    private EditText etSjhXin;
    private EditText etYzmXin;
    private TextView tvYzhXin;
    private TextView tvWancheng;
    private LinearLayout ll2;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        // bindView must run before initView, because initView reads the fields it fills.
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
    }

    private void initView() {
        dismissProgressBar();
        tvTitle.setText("更换手机号");
        // The stored user JSON is parsed before the emptiness check; with no stored user there is
        // no old number to verify, so the screen closes instead of showing the form.
        String loginUser = SharedPrefsUtils.getStringPreference(this, Constant.loginUser);
        UserBean userBean = new Gson().fromJson(loginUser, UserBean.class);
        if (TextUtils.isEmpty(loginUser) || null == userBean) {
            finish();
        }else {
            tvSjh.setText(userBean.getPhone());
            //下一步按钮状态
            new EdittextChangeListener(new EditText[]{etYzm}, allFilled -> {
                if (allFilled) {
                    tvXyb.setBackgroundResource(R.drawable.stroke_28be96_100);
                    tvXyb.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvXyb.setBackgroundResource(R.drawable.shape_efefef_100);
                    tvXyb.setTextColor(Color.parseColor("#999999"));
                }
            });
            //完成
            new EdittextChangeListener(new EditText[]{etSjhXin, etYzmXin}, allFilled -> {
                if (allFilled) {
                    tvWancheng.setBackgroundResource(R.drawable.stroke_28be96_100);
                    tvWancheng.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvWancheng.setBackgroundResource(R.drawable.shape_efefef_100);
                    tvWancheng.setTextColor(Color.parseColor("#999999"));
                }
            });
        }
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_yzh) { //获取验证码(旧)
            // The old number comes from the label rather than user input, so it gets no empty
            // check here.
            getCode(tvSjh.getText().toString(), tvYzh);
        } else if (id == R.id.tv_xyb) { //下一步
            if (TextUtils.isEmpty(etYzm.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请输入验证码");
            } else {
                // Step "1" sends only the old number and its code; the new number and new code go
                // as empty strings.
                user_change_phone(tvSjh.getText().toString(), "", etYzm.getText().toString().trim(), "", "1");
            }
        } else if (id == R.id.tv_yzh_xin) { //获取验证码(新)
            String newPhone = etSjhXin.getText().toString().trim();
            if (TextUtils.isEmpty(newPhone)) {
                ToastUtils.showToast(mContext, "请输入新手机号");
            } else {
                getCode(newPhone, tvYzhXin);
            }
        } else if (id == R.id.tv_wancheng) { //完成
            if (TextUtils.isEmpty(etSjhXin.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请输入新手机号");
            } else if (TextUtils.isEmpty(etYzmXin.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请输入验证码");
            } else {
                // Step "2" sends the old and new numbers with the new code; the old code goes as
                // an empty string because it was already checked in step 1.
                user_change_phone(tvSjh.getText().toString(), etSjhXin.getText().toString().trim(), "", etYzmXin.getText().toString().trim(), "2");
            }
        }
    }

    //获取验证码
    private void getCode(String phoneNumber, TextView tv) {
        // Requests a code for phoneNumber with type "login", encrypting the number with RSAUtils
        // and the embedded public key string before it is sent. On success the server message is
        // shown and a countdown starts on the given button; on failure only the error is shown and
        // the button stays clickable.
        Disposable subscribe = AppClient.getInstance().getHttpService()
                .getCode(RSAUtils.encryptByPubKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCT3MoXV2u7OVOWxbXz+bwhDXdXvrM8HrnXWUg58D489R+HBQ5ezmE3yZL4EzM0uCWJuqGBUPlkm0JsZKhlLwPeg5j0cLdf9HixxqW7uMCr3b5yLreqwJw2SE+afuebDC6oMjo6N/dZP3SlUPWutkR/sNR6r7iWMZ1A+bhwXxBKCQIDAQAB", phoneNumber), "login")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        ToastUtils.showToast(mContext, bean.getMessage());
                        // Emits 0 through 59, one per second, starting at once, so the label reads
                        // 60 at the first tick and 1 at the last (60 - 59); onComplete then
                        // restores it.
                        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Adding the timer to compositeDisposable lets it be
                                        // cancelled together with the request subscriptions.
                                        compositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        tv.setText((60 - aLong + "秒后重试"));
                                        // Each tick keeps the button unclickable, so no second
                                        // code can be requested while the countdown runs.
                                        tv.setClickable(false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                        tv.setText("获取验证码");
                                        tv.setClickable(true);
                                    }
                                });
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
        compositeDisposable.add(subscribe);
    }

    //更换手机号
    private void user_change_phone(String old_phone, String new_phone, String oldCode, String newCode, String step) {
        // Runs one step of the server-side change; step decides whether a true result advances the
        // panels or completes the change. A false result only shows the server message and leaves
        // the screen unchanged.
        Disposable subscribe = AppClient.getInstance().getHttpService()
                .user_change_phone(old_phone, new_phone, oldCode, newCode, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<Boolean>>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean<Boolean> bean) {
                        ToastUtils.showToast(mContext, bean.getMessage());
                        if (bean.getData()) {
                            if (step.equals("1")) {
                                ll1.setVisibility(View.GONE);
                                ll2.setVisibility(View.VISIBLE);
                            } else {
                                //更换缓存表的手机号数据
                                ReplaceCachePhone(old_phone, new_phone);
                                // The token and user are cleared after the cache update has been
                                // started, so the next session needs a fresh login with the new
                                // number.
                                SharedPrefsUtils.setStringPreference(mContext, Constant.token, "");
                                SharedPrefsUtils.setStringPreference(mContext, Constant.loginUser,"");
                                EventBus.getDefault().post(new LoginOutMessage());
                                // LoginActivity is started before this screen is closed, so the
                                // user lands on the login screen.
                                JumpUtils.jumpActivity(mContext, LoginActivity.class);
                                onBackPressed();
                            }
                        }
                    }
                });
        compositeDisposable.add(subscribe);
    }

    /**
     * 更改手机号后更改缓存表里的手机号
     *
     * @param oldPhone 旧手机号
     * @param newPhone 新手机号
     */
    private void ReplaceCachePhone(String oldPhone, String newPhone) {
        // Starts a background thread and does not wait for it to finish. The thread first clears
        // the greenDAO session's cached entities, so that entities loaded under the old number are
        // not served from the session cache. It then has LectureDaoOpe replace oldPhone with
        // newPhone in the stored rows.
        try {
            new Thread(() -> {
                DbManager.getDaoSession(mContext).clear(); //清除缓存
                LectureDaoOpe lectureDaoOpe = new LectureDaoOpe();
                lectureDaoOpe.updateDataPhone(WTKApp.getAppContext(), oldPhone, newPhone);
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        rlCustomizeBar = (RelativeLayout) view.findViewById(R.id.rl_customizeBar);
        tvSjh = (TextView) view.findViewById(R.id.tv_sjh);
        etYzm = (EditText) view.findViewById(R.id.et_yzm);
        tvYzh = (TextView) view.findViewById(R.id.tv_yzh);
        tvXyb = (TextView) view.findViewById(R.id.tv_xyb);
        ll1 = (LinearLayout) view.findViewById(R.id.ll_1);
        etSjhXin = (EditText) view.findViewById(R.id.et_sjh_xin);
        etYzmXin = (EditText) view.findViewById(R.id.et_yzm_xin);
        tvYzhXin = (TextView) view.findViewById(R.id.tv_yzh_xin);
        tvWancheng = (TextView) view.findViewById(R.id.tv_wancheng);
        ll2 = (LinearLayout) view.findViewById(R.id.ll_2);
        // All five clickable views route to onViewClicked, which tells them apart by view id.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.tv_yzh).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.tv_xyb).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.tv_yzh_xin).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.tv_wancheng).setOnClickListener(v -> onViewClicked(v));
    }
}
