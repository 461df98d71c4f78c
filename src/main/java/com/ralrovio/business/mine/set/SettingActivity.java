/*
 * Runs the settings screen: it binds views and click listeners, registers with EventBus, fills the
 * toggles from the ConstantConfig flags and the night-mode field, shows the WeChat binding state
 * and phone from the stored login user, then asks the server for the newest version. The logged-in
 * user is cached in mUserBean from JSON kept in shared preferences under Constant.loginUser. The
 * bind and unbind callbacks update both that object and the stored JSON, so the label and storage
 * agree. Binding takes several steps: a click sends an auth request, wxLoginResult picks up the
 * BaseResp event, WxLoginUtil turns the code into ids, and setWechatBinding posts them.
 */
package com.ralrovio.business.mine.set;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.about.AboutActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.business.wel.RevokePolicyDialog;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.bean.VersionBean;
import com.ralrovio.data.bean.WxUserInfoBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.CloseMainEvent;
import com.ralrovio.data.event.LoginMessage;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.update.UpdataFragment;
import com.ralrovio.util.AndroidUtil;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.PhoneUtil;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.WxLoginUtil;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    NormalActionBar actionBar;
    TextView tvLogout;
    TextView tv_is_bind_wx;
    CheckBox cb_night;
    CheckBox iv_toggle_network, iv_toggle_paper;
    TextView tv_updata, tv_zhsz;
    ImageView iv_updata;
    /**
     * Holds the server's version info only when it reports a newer build; while it is null the
     * update row does nothing.
     */
    private VersionBean bean;
    /**
     * Filled lazily by getUserBean; null means no usable stored user, which the offline, account
     * and bind handlers treat as not logged in.
     */
    private UserBean mUserBean;


    @Override
    protected void onCreateViewAfterViewStubInflated(final View rootView, Bundle state) {
        // Views are looked up in the whole window's decor view rather than rootView; this must run
        // before initView and initData, which use the bound fields.
        bindView(getWindow().getDecorView());

        // Registration is needed for the BaseResp auth result and the login, logout and close
        // events; it is undone in onDestroy.
        EventBus.getDefault().register(this);

        initStatus();

        initView();

        initData();

        // Runs last; its callback only changes tv_updata, iv_updata and bean.
        getVersion();

    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_setting;
    }

    private void getUserBean() {
        // Parsing happens once; later calls reuse the cached object. When nothing is stored
        // (logout writes an empty string), Gson yields null, so the field stays null and the next
        // call tries again.
        if (null == mUserBean) {
            String users = SharedPrefsUtils.getStringPreference(this, Constant.loginUser);
            mUserBean = new Gson().fromJson(users, UserBean.class);
        }
    }

    private void initView() {
        dismissProgressBar();

        actionBar.setTitle("设置");
        // Each checkbox mirrors a static ConstantConfig flag; the matching click handler flips the
        // flag, saves it and sets the box again.
        iv_toggle_network.setChecked(ConstantConfig.NetworkDownload);
        iv_toggle_paper.setChecked(ConstantConfig.savePaper);
        cb_night.setChecked(nightMode);

    }

    private void initData() {
        getUserBean();
        if (null != mUserBean) {
            // A unionid of 1 shows bound and any other value shows unbound; rl_bind_wxClick acts
            // only on 0 and 1.
            if (mUserBean.getUnionid() == 1) {
                tv_is_bind_wx.setText("已绑定");
            } else {
                tv_is_bind_wx.setText("未绑定");
            }
            tv_zhsz.setText(PhoneUtil.setPhone(mUserBean.getPhone()));
        }


    }

    private void getVersion() {
        // The installed version code is sent as a string and compared numerically with the
        // server's value in onNext.
        int versionCode = AndroidUtil.getVersionCode();
        Disposable version = AppClient.getInstance().getHttpService().version(versionCode + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<VersionBean>>() {
                    // Errors are ignored: the label keeps its layout text and bean stays null, so
                    // tapping the update row does nothing.
                    @Override
                    protected void onFail(NetErrorException e) {
                    }

                    @Override
                    public void onNext(MsgBean<VersionBean> versionBeanMsgBean) {
                        // Example: installed 12, server 15 gives the upgrade label in green, shows
                        // the icon and keeps bean; a server value of 12, or no data, gives the
                        // up-to-date label in grey.
                        if (versionBeanMsgBean.getData() != null && versionCode < versionBeanMsgBean.getData().getVersionCode()) {
                            tv_updata.setText("升级到新版本");
                            tv_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_28be96));
                            iv_updata.setVisibility(View.VISIBLE);
                            bean = versionBeanMsgBean.getData();
                        } else {
                            tv_updata.setText("已是最新版本");
                            tv_updata.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                            iv_updata.setVisibility(View.GONE);
                        }
                    }
                });
        // Collected with the screen's other requests in compositeDisposable.
        compositeDisposable.add(version);
    }

    /**
     * 正文字体大小
     *
     * @param v
     */
    void rl_zitiClick(View v) {
        JumpUtils.jumpActivity(mContext, FontSizeActivity.class);
    }

    /**
     * 通知设置
     *
     * @param v
     */
    void rl_tongzhiClick(View v) {
        Intent intent = null;
        try {
            // API 26 and later use the platform extra for the package; older versions use the
            // "app_package" and "app_uid" extras on the same action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
            } else {
                intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", this.getPackageName());
                intent.putExtra("app_uid", this.getApplicationInfo().uid);
            }
            // Any failure to start the settings screen, such as no activity handling the intent,
            // is caught and printed, so the tap does not crash the app.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 夜间模式切换
     *
     * @param v
     */
    void cb_nightClick(View v) {
        // The checkbox is set again from nightMode after setNightSkin, so it shows the state that
        // field holds rather than just the raw toggle from the click.
        setNightSkin();
        cb_night.setChecked(nightMode);
    }

    /**
     * 绑定微信
     *
     * @param v
     */
    void rl_bind_wxClick(View v) {
        // Reloads from preferences in case the user was stored after the screen opened.
        getUserBean();
        if (null == mUserBean) {
            ToastUtils.showToast(mContext, "当前未登录");
            return;
        }
        // A unionid of 0 starts authorization; 1 asks to confirm unbinding; any other value does
        // nothing.
        if (mUserBean.getUnionid() == 0) {
            //授权并登录
            if (!WTKApp.getIwxapi().isWXAppInstalled()) { //未安装微信
                ToastUtils.showToast(mContext, "您未安装微信，请先安装再重试!");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope, with a fixed state value that comes back with the
            // reply; this screen handles the reply in wxLoginResult, which subscribes to BaseResp
            // events.
            req.scope = "snsapi_userinfo";
            req.state = "wtk";
            WTKApp.getIwxapi().sendReq(req);
        } else if (mUserBean.getUnionid() == 1) {
            //解绑当前已绑定微信
            new IOSDialogBuilder(mContext)
                    .setSubtitle("\n确定要解除绑定吗？\n")
                    .setCancelable(false)
                    .setNegativeListener("取消", dialog -> dialog.dismiss())
                    .setPositiveListener(getString(R.string.dialog_ok), dialog -> {
                        // The dialog closes first; setWechatUntying then shows its own progress
                        // HUD.
                        dialog.dismiss();
                        setWechatUntying();
                    }).build().show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginResult(BaseResp event) {
        // Each BaseResp is treated as an auth reply; its code is the authorization code passed to
        // WxLoginUtil.
        final SendAuth.Resp resp = (SendAuth.Resp) event;
        String code = resp.code;
        // The WxLoginUtil instance is not stored; only its callbacks reach this screen, toggling
        // the HUD and, on success, passing unionid and openid on for binding.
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
                setWechatBinding(bean.getUnionid(), bean.getOpenid());
            }
        });
    }

    /**
     * 微信绑定
     */
    private void setWechatBinding(String unionid, String openid) {
        // Nothing is posted without a cached logged-in user.
        if (null == mUserBean) {
            return;
        }

        showProgressHud();

        Disposable subscribe = AppClient.getInstance().getHttpService().wechat_binding(unionid, openid, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        dismissProgressHud();
                        // Code 200 means bound, 521 means this WeChat account is already linked to
                        // another account and gets a dialog, and any other code shows the server
                        // message.
                        if (msgBean.getCode() == 200) {
                            getUserBean();
                            // Both flags are set to 1 and saved again, so initData and
                            // rl_bind_wxClick see the bound state in this session and on later
                            // visits.
                            mUserBean.setOpenid(1);
                            mUserBean.setUnionid(1);
                            String users = new Gson().toJson(mUserBean);
                            SharedPrefsUtils.setStringPreference(mContext, Constant.loginUser, users); // 保存登录用户信息
                            tv_is_bind_wx.setText("已绑定");
                            ToastUtils.showToast(mContext, msgBean.getMessage());
                        } else if (msgBean.getCode() == 521) {
                            //该微信已经绑定过了 需要先去解绑
                            new IOSDialogBuilder(mContext)
                                    .setSubtitle("\n绑定未成功，该微信号已绑定其他账号，请先解绑。\n")
                                    .setPositiveListener(getString(R.string.dialog_ok), dialog -> dialog.dismiss())
                                    .build().show();
                        } else {
                            ToastUtils.showToast(mContext, msgBean.getMessage());
                        }
                    }
                });
        compositeDisposable.add(subscribe);
    }

    /**
     * 解除微信绑定
     */
    private void setWechatUntying() {
        if (null == mUserBean) {
            return;
        }
        showProgressHud();
        Disposable subscribe = AppClient.getInstance().getHttpService().wechat_untying()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    protected void onFail(NetErrorException e) {
                        dismissProgressHud();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        dismissProgressHud();
                        // Unlike binding, the server message is shown for every reply, success or
                        // not.
                        ToastUtils.showToast(mContext, msgBean.getMessage());
                        if (msgBean.getCode() == 200) {
                            getUserBean();
                            // Resetting both flags to 0 makes the next tap on the bind row start
                            // authorization again.
                            mUserBean.setOpenid(0);
                            mUserBean.setUnionid(0);
                            String users = new Gson().toJson(mUserBean);
                            SharedPrefsUtils.setStringPreference(mContext, Constant.loginUser, users); // 保存登录用户信息
                            tv_is_bind_wx.setText("未绑定");
                        }
                    }
                });
        compositeDisposable.add(subscribe);
    }

    /**
     * 关于
     *
     * @param v
     */
    void rl_aboutClick(View v) {
        JumpUtils.jumpActivity(this, AboutActivity.class);
    }

    /**
     * 离线缓存设置
     *
     * @param v
     */
    void rl_offlineClick(View v) {
        if (null == mUserBean) {
            ToastUtils.showToast(mContext, "当前未登录");
            return;
        }
        JumpUtils.jumpActivity(this, OfflineSettingActivity.class);
    }

    /**
     * 退出登录
     *
     * @param v
     */
    void tv_logoutClick(View v) {
        // Blanking the stored user makes later getUserBean calls find no user, so login-gated rows
        // show the not-logged-in toast.
        SharedPrefsUtils.setStringPreference(this, Constant.token, "");
        SharedPrefsUtils.setStringPreference(this, Constant.loginUser, "");

        // This activity also subscribes to LoginOutMessage, so it finishes both through its own
        // handler and through the direct finish call.
        EventBus.getDefault().post(new LoginOutMessage());
        JumpUtils.jumpActivity(this, LoginActivity.class);
        finish();
    }

    /**
     * 试卷保存开关
     *
     * @param v
     */
    void iv_toggle_paperClick(View v) {
        // Flips the static flag, saves it under the "paper" key and sets the checkbox to match.
        ConstantConfig.savePaper = !ConstantConfig.savePaper;
        SharedPrefsUtils.setBooleanPreference(this, "paper", ConstantConfig.savePaper);
        iv_toggle_paper.setChecked(ConstantConfig.savePaper);
    }

    /**
     * 2G/3G环境下缓存离线资料
     *
     * @param v
     */
    void iv_toggle_network(View v) {
        // Same pattern as the paper toggle, saved under the "network" key.
        ConstantConfig.NetworkDownload = !ConstantConfig.NetworkDownload;
        SharedPrefsUtils.setBooleanPreference(this, "network", ConstantConfig.NetworkDownload);
        iv_toggle_network.setChecked(ConstantConfig.NetworkDownload);
    }


    /**
     * 检查升级
     *
     * @param v
     */
    void rl_updata(View v) {
        // bean is set only when getVersion found a newer server version.
        if (null == bean) {
            return;
        }
        // The file name is Constant.apkName followed by the version code, so version 15 gives
        // apkName plus "15".
        UpdataFragment.showFragment(this, false, bean.getVersionCode(), bean.getUrl(), Constant.apkName + bean.getVersionCode(), bean.getContent());
    }

    /**
     * 播放设置
     *
     * @param v
     */
    void rl_play(View v) {
        JumpUtils.jumpActivity(this, PlaySettingActivity.class);
    }

    /**
     * 账号设置
     *
     * @param v
     */
    void rl_zhsz(View v) {
        // initData already ran getUserBean, so null here means no stored user.
        if (null == mUserBean) {
            ToastUtils.showToast(mContext, "当前未登录");
            return;
        }
        JumpUtils.jumpActivity(this, AccountSettingsActivity.class);

    }

    private void onClick(View v) {
        int id = v.getId();
        // Shared handler for the privacy and permission rows, chosen by view id; the web-view rows
        // pass a url, flag 0 and the base class's j_dataType and j_examType.
        if (id == R.id.rl_yin_si_zc) {
            //隐私协议
            Bundle b = new Bundle();
            b.putString("url", "https://www.studyapp.example/policy_v2.html");
            b.putInt("flag", 0);
            JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, b, j_dataType, j_examType);
        }else if (id == R.id.rl_che_xiao_ys) {
            //撤销注册与用户数据协议
            new RevokePolicyDialog(mContext).show();
        }else if (id == R.id.rl_quan_xian) {
            //权限设置
            Intent intent = new Intent();
            // Opens the system app-details screen for this package, built from a package scheme
            // URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }else if (id == R.id.rl_qxqd) {
            //权限清单
            Bundle b = new Bundle();
            b.putString("url", "https://www.studyapp.example/permission.html");
            b.putInt("flag", 0);
            JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, b, j_dataType, j_examType);
        }else if (id == R.id.rl_grxxqd) {
            //个人信息收集清单

        }else if (id == R.id.rl_grxx_gx) {
            //个人信息共享清单
            Bundle b = new Bundle();
            b.putString("url", "https://www.studyapp.example/user_info.html");
            b.putInt("flag", 0);
            JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, b, j_dataType, j_examType);
        }
    }

    /**
     * Logout, login and close-main events all end this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(LoginOutMessage event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginMessage event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMain(CloseMainEvent v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateViewAfterViewStubInflated, so no further events
        // reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the fields and wires every clickable row; the lambdas route each view to its handler,
     * and the checkboxes get listeners so the handlers control their state.
     */
    private void bindView(View rootView) {
        actionBar = rootView.findViewById(R.id.action_bar);
        tvLogout = rootView.findViewById(R.id.tv_logout);
        tv_is_bind_wx = rootView.findViewById(R.id.tv_is_bind_wx);
        cb_night = rootView.findViewById(R.id.cb_night);
        iv_toggle_network = rootView.findViewById(R.id.iv_toggle_network);
        iv_toggle_paper = rootView.findViewById(R.id.iv_toggle_paper);
        tv_updata = rootView.findViewById(R.id.tv_updata);
        iv_updata = rootView.findViewById(R.id.iv_updata);
        tv_zhsz = rootView.findViewById(R.id.tv_zhsz);
        // The click handlers are reached through these listeners.
        rootView.findViewById(R.id.rl_ziti).setOnClickListener(v -> rl_zitiClick(v));
        rootView.findViewById(R.id.rl_tongzhi).setOnClickListener(v -> rl_tongzhiClick(v));
        rootView.findViewById(R.id.cb_night).setOnClickListener(v -> cb_nightClick(v));
        rootView.findViewById(R.id.rl_bind_wx).setOnClickListener(v -> rl_bind_wxClick(v));
        rootView.findViewById(R.id.rl_about).setOnClickListener(v -> rl_aboutClick(v));
        rootView.findViewById(R.id.rl_offline).setOnClickListener(v -> rl_offlineClick(v));
        rootView.findViewById(R.id.tv_logout).setOnClickListener(v -> tv_logoutClick(v));
        rootView.findViewById(R.id.iv_toggle_paper).setOnClickListener(v -> iv_toggle_paperClick(v));
        rootView.findViewById(R.id.iv_toggle_network).setOnClickListener(v -> iv_toggle_network(v));
        rootView.findViewById(R.id.rl_updata).setOnClickListener(v -> rl_updata(v));
        rootView.findViewById(R.id.rl_bo_fang).setOnClickListener(v -> rl_play(v));
        rootView.findViewById(R.id.rl_zhsz).setOnClickListener(v -> rl_zhsz(v));

        // The six policy and permission rows all go through the shared onClick, which branches on
        // the view id.
        rootView.findViewById(R.id.rl_yin_si_zc).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.rl_che_xiao_ys).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.rl_quan_xian).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.rl_qxqd).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.rl_grxxqd).setOnClickListener(v -> onClick(v));
        rootView.findViewById(R.id.rl_grxx_gx).setOnClickListener(v -> onClick(v));
    }
}
