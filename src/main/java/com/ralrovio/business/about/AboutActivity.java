/*
 * About screen built on BaseActivity's view-stub flow: once the stub is inflated it binds views
 * from the window, hides the progress bar and shows a fixed version label. One click handler
 * routes taps to a phone dialer, three in-app web pages opened with the current project keys, and
 * a DNS picker that stores the chosen DNS-over-HTTPS endpoint. Choosing a DNS marks the screen so
 * that destroying it posts a CloseMainEvent, since the new endpoint applies only after a restart.
 */
package com.ralrovio.business.about;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.event.CloseMainEvent;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AboutActivity extends BaseActivity {

    ImageView ivLauncher;
    TextView tvVersion;
    TextView tvIntroduction;
    TextView tvCopyright;
    NormalActionBar action_bar;
    private boolean isCloseMain;

    @Override
    protected void onCreateViewAfterViewStubInflated(View view, @Nullable Bundle savedInstanceState) {
        // Views are found from the decor view rather than the inflated stub, so ids anywhere in
        // the window resolve.
        bindView(getWindow().getDecorView());
        dismissProgressBar();
        this.initStatus();
        this.initView();
        this.initData();
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_about;
    }

    private void initView() {
    }

    private void initData() {
        tvVersion.setText("示例应用 v" + "4.1.9");
    }

    /**
     * The two lists are parallel by index; the dialog shows items and stores the dnsList entry at
     * the chosen index.
     */
    private final List<String> dnsList = Arrays.asList("", "https://doh.pub/dns-query", "https://dns.alidns.com/dns-query", "https://doh.360.cn/dns-query");
    private final String[] items = {"不使用", "tx", "ali", "360"};

    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000"));
            startActivity(intent);
        } else if (id == R.id.tv_xieyi) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://www.app.example/privacy.html");
            bundle.putInt("flag", 0);
            // These three web-page branches differ only in the url placed in the bundle.
            JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, bundle, j_dataType, j_examType);
        } else if (id == R.id.tv_yinsi) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://www.app.example/policy_v2.html");
            bundle.putInt("flag", 0);
            JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, bundle, j_dataType, j_examType);
        } else if (id == R.id.tv_bei_an) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://beian.miit.gov.cn/#/Integrated/recordQuery");
            bundle.putInt("flag", 0);
            JumpUtils.jumpActivityProject(mContext, X5WebViewActivity.class, bundle, j_dataType, j_examType);
        } else if (id == R.id.tv_dns) {
            new AlertDialog.Builder(this)
                    .setTitle("请选择dns")
                    .setSingleChoiceItems(items, dnsList.indexOf(ConstantConfig.dnsUrl), (dialog, which) -> {
                        // The choice is set in memory and saved under network_dns; the flag makes
                        // onDestroy ask the main screen to close.
                        ConstantConfig.dnsUrl = dnsList.get(which);
                        SharedPrefsUtils.setStringPreference(this, "network_dns", ConstantConfig.dnsUrl);
                        ToastUtils.showLongToast(mContext, "选择后应用将关闭，重启应用后生效");
                        dialog.dismiss();
                        isCloseMain = true;
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted only if a DNS was chosen while this screen was open.
        if (isCloseMain) {
            EventBus.getDefault().post(new CloseMainEvent());
        }
    }

    private void bindView(View view) {
        ivLauncher = view.findViewById(R.id.iv_launcher);
        tvVersion = view.findViewById(R.id.tv_version);
        tvIntroduction = view.findViewById(R.id.tv_introduction);
        tvCopyright = view.findViewById(R.id.tv_copyright);
        action_bar = view.findViewById(R.id.action_bar);
        // All five clickable ids share onClick, which dispatches on the view id.
        view.findViewById(R.id.ll_phone).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_xieyi).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_yinsi).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_bei_an).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_dns).setOnClickListener(this::onClick);
    }
}
