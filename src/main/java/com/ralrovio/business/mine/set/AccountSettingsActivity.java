/*
 * Shows the account settings screen. On creation it binds views, registers with EventBus and fills
 * the bound-phone label from the login user JSON kept in shared preferences. It closes itself if
 * that JSON is empty or parses to no user. The change-phone and cancel-account rows both open
 * MattersNeedingAttentionActivity, passing type 1 or 2 to choose which notice it shows. A
 * LoginOutMessage on the bus finishes the screen, and onDestroy unregisters from the bus.
 */
package com.ralrovio.business.mine.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.PhoneUtil;
import com.ralrovio.util.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号设置
 */
public class AccountSettingsActivity extends BaseActivity {
    private TextView tvTitle;
    private RelativeLayout rlCustomizeBar;
    private TextView tv_sjh;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        // Views must be bound before initStatus and initView, since initView writes to tvTitle and
        // tv_sjh.
        bindView(getWindow().getDecorView());
        EventBus.getDefault().register(this);
        initStatus();
        initView();
    }

    private void initView() {
        dismissProgressBar();
        tvTitle.setText("账号设置");
        String loginUser = SharedPrefsUtils.getStringPreference(this, Constant.loginUser);
        UserBean userBean = new Gson().fromJson(loginUser, UserBean.class);
        // The isEmpty check covers a missing preference and the null check covers JSON that yields
        // no object; without a user there is no phone to show, so the screen closes instead of
        // showing a blank label.
        if (TextUtils.isEmpty(loginUser) || null == userBean) {
            finish();
            return;
        }
        tv_sjh.setText("绑定的手机号：" + PhoneUtil.setPhone(userBean.getPhone()));
    }

    /**
     * Runs on the main thread because it calls finish; a LoginOutMessage posted elsewhere, such as
     * by CancelAccountActivity after a successful cancellation, closes this screen too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(LoginOutMessage msg) {
        finish();
    }

    private void onViewClicked(View view) {
        int viewId = view.getId();
        if(viewId == R.id.iv_back){
            onBackPressed();
        }else if(viewId == R.id.tv_genghuan){
            Bundle bundle = new Bundle();
            // type 1 makes the notice screen show the change-phone text and, once confirmed, open
            // ModifyPhoneActivity; type 2 below leads to CancelAccountActivity instead.
            bundle.putInt("type",1);
            JumpUtils.jumpActivity(getContext(), MattersNeedingAttentionActivity.class, bundle);
        }else if(viewId == R.id.tv_zhuxiao){
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            JumpUtils.jumpActivity(getContext(), MattersNeedingAttentionActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call made on creation, so the bus stops delivering events to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }

    private void bindView(View decorView) {
        tvTitle = (TextView) decorView.findViewById(R.id.tv_title);
        rlCustomizeBar =  decorView.findViewById(R.id.rl_customizeBar);
        tv_sjh =  decorView.findViewById(R.id.tv_sjh);
        decorView.findViewById(R.id.iv_back).setOnClickListener(v -> onViewClicked(v));
        decorView.findViewById(R.id.tv_genghuan).setOnClickListener(v -> onViewClicked(v));
        decorView.findViewById(R.id.tv_zhuxiao).setOnClickListener(v -> onViewClicked(v));
    }

}
