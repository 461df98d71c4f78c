/*
 * Runs the settings screen. onCreate inflates the layout, binds the views and click handlers
 * through ButterKnife, sets the action bar title and colors the status bar. Taps on the feedback
 * and about rows open those screens. A logout tap clears the stored "user" preference, hides the
 * logout label, posts a LoginOutMessage on the default EventBus and then opens the login screen.
 */
package com.ralrovio.business.set;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovio.R;
import com.ralrovio.business.about.AboutActivity;
import com.ralrovio.business.feedback.FeedbackActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.event.LoginOutMessage;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.action_bar)
    NormalActionBar actionBar;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.rl_feedBack)
    RelativeLayout rlFeedBack;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the inflated layout. initView must come after it, because it calls actionBar.setTitle
        // and actionBar is null until bound.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        actionBar.setTitle("设置");
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.c_ffffff),0);
        StatusBarUtil.setLightMode(this);
    }

    private void initData() {
    }

    @OnClick(R.id.rl_feedBack)
    public void rl_feedBackClick(View view) {
        JumpUtils.jumpActivity(this,FeedbackActivity.class);
    }

    @OnClick(R.id.rl_about)
    public void rl_aboutClick(View view) {
        JumpUtils.jumpActivity(this,AboutActivity.class);
    }

    @OnClick(R.id.tv_logout)
    public void tv_logoutClick(View view) {
        // Logout stores an empty string under "user" rather than removing the key, so readers of
        // that preference find an empty value, not a missing one.
        SharedPrefsUtils.setStringPreference(this, "user", "");
        tvLogout.setVisibility(View.GONE);
        // The event is posted before the login screen is opened, so subscribers are notified
        // before navigation starts.
        EventBus.getDefault().post(new LoginOutMessage());
        JumpUtils.jumpActivity(this,LoginActivity.class);
    }

    @OnClick(R.id.rl_update)
    public void rl_updateClick(View view) {
    }
}
