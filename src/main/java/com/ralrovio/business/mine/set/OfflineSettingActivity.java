/*
 * Lets the user choose internal storage or an SD card for downloaded video and audio, stored as
 * the boolean preference "DownloadVideoFilePath" (true means internal). initView shows the saved
 * choice, its path and the free space, and it forces internal when PolyvUserClient has no SD card
 * path. Picking the other location asks for confirmation, saves the choice and finishes with
 * isCloseMain set, so onDestroy posts CloseMainEvent. The radio buttons themselves are not changed
 * here; the new location applies after the restart.
 */
package com.ralrovio.business.mine.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.event.CloseMainEvent;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.util.FormatUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.actionbar.NormalActionBar;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class OfflineSettingActivity extends BaseActivity {
    private NormalActionBar action_bar;
    private TextView tvSize;
    private TextView tvSdSize;
    private RadioButton rbZhu;
    private RadioButton rbSd;
    private TextView tv_path;
    /**
     * Set only when a location change is confirmed; read in onDestroy.
     */
    private boolean isCloseMain;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_offline_setting;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        dismissProgressBar();
        initStatus();
        initView();
    }

    private void initView() {
        action_bar.setLineVisibility(View.GONE);
        // The default of true means a missing preference selects internal storage.
        if (SharedPrefsUtils.getBooleanPreference(mContext, "DownloadVideoFilePath", true)) {
            rbZhu.setChecked(true);
            rbSd.setChecked(false);
            if (!TextUtils.isEmpty(PolyvUserClient.DEFAULT_DOWNLOAD_FILE)) {
                tv_path.setText("当前路径：" + PolyvUserClient.DEFAULT_DOWNLOAD_FILE);
            }
        } else {
            rbZhu.setChecked(false);
            rbSd.setChecked(true);
            if (!TextUtils.isEmpty(PolyvUserClient.sdCardFilePath)) {
                tv_path.setText("当前路径：" + PolyvUserClient.sdCardFilePath);
            }
        }
        tvSize.setText("可用" + FormatUtils.getLastSize());
        // This check runs after the branch above, so with no SD path it overrides a saved false:
        // the preference is rewritten to true and internal is checked.
        if (TextUtils.isEmpty(PolyvUserClient.sdCardFilePath)) {
            tvSdSize.setText("不可用");
            SharedPrefsUtils.setBooleanPreference(mContext, "DownloadVideoFilePath", true);
            rbZhu.setChecked(true);
            rbSd.setChecked(false);
        } else {
            tvSdSize.setText("可用" + FormatUtils.getLastSize(new File(PolyvUserClient.sdCardFilePath)));
        }
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_1) {
            // Tapping the location that is already selected does nothing.
            if (rbZhu.isChecked()) return;
            showDialog(true);
        } else if (id == R.id.rl_2) {
            // The SD row is refused with a toast whenever PolyvUserClient has no SD card path.
            if (TextUtils.isEmpty(PolyvUserClient.sdCardFilePath)) {
                ToastUtils.showToast(mContext, "外置卡存储不可用");
            } else {
                if (rbSd.isChecked()) return;
                showDialog(false);
            }
        }
    }

    //更改存储地址弹出框
    private void showDialog(boolean isChecked) {
        // isChecked is the value to save: true for internal, false for SD card. Cancel only closes
        // the dialog and saves nothing.
        new IOSDialogBuilder(this)
                .setSubtitle("是否更改视频音频下载地址，\n并重启应用？")
                .setPositiveListener(getString(R.string.dialog_ok), dialog -> {
                    dialog.dismiss();
                    SharedPrefsUtils.setBooleanPreference(mContext, "DownloadVideoFilePath", isChecked);
                    isCloseMain = true;
                    finish();
                })
                .setNegativeListener(getString(R.string.dialog_dismiss), dialog -> dialog.dismiss())
                .build()
                .show();
    }

    @Override
    protected void onDestroy() {
        // The event is posted after super.onDestroy, and only when a change was confirmed.
        super.onDestroy();
        if (isCloseMain) {
            EventBus.getDefault().post(new CloseMainEvent());
        }
    }

    private void bindView(View view) {
        action_bar = (NormalActionBar) view.findViewById(R.id.action_bar);
        tvSize = (TextView) view.findViewById(R.id.tv_size);
        tvSdSize = (TextView) view.findViewById(R.id.tv_sd_size);
        rbZhu = (RadioButton) view.findViewById(R.id.rb_zhu);
        rbSd = (RadioButton) view.findViewById(R.id.rb_sd);
        tv_path = (TextView) view.findViewById(R.id.tv_path);
        view.findViewById(R.id.rl_1).setOnClickListener(v -> onViewClicked(v));
        view.findViewById(R.id.rl_2).setOnClickListener(v -> onViewClicked(v));
    }
}
