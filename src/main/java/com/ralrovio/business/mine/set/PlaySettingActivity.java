/*
 * Shows the player settings as checkboxes over static flags in GlobalPlayerConfig and
 * ConstantConfig. Each click flips the flag, saves it under its own preference key and sets the
 * box from the flag again, so the box always matches the stored value. The logging flag only takes
 * effect after a restart. Its value at open is kept in isLog, and leaving with a changed value
 * shows a dialog whose confirm finishes the screen, so onDestroy posts CloseMainEvent.
 */
package com.ralrovio.business.mine.set;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.alivcplayer.util.PipPermissionUtil;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.event.CloseMainEvent;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/*************************
 Description：播放设置
 *************************/
public class PlaySettingActivity extends BaseActivity {
    private TextView tvTitle;
    private RelativeLayout rlCustomizeBar;
    private CheckBox cbHouTai;
    private CheckBox cbAutoPip;
    private CheckBox cbJiema;
    private CheckBox cbDns;
    private CheckBox cb_save_log;
    /**
     * Set only by confirming the restart dialog; read in onDestroy.
     */
    private boolean isCloseMain;
    /**
     * The log flag as it was when the screen opened; onBackPressed compares against it.
     */
    private boolean isLog;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_play_setting;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View rootView, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        initStatus();
        initView();
    }

    private void initView() {
        tvTitle.setText("播放设置");
        rlCustomizeBar.setBackgroundResource(R.color.background);
        cbHouTai.setChecked(GlobalPlayerConfig.PlayConfig.mEnablePlayBackground);
        cbAutoPip.setChecked(ConstantConfig.autoPip);
        cbJiema.setChecked(GlobalPlayerConfig.mEnableHardDecodeType);
        cbDns.setChecked(GlobalPlayerConfig.isHttpDns);
        cb_save_log.setChecked(ConstantConfig.isSaveAliFrameWorkLog);
        isLog = ConstantConfig.isSaveAliFrameWorkLog;
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.cb_hou_tai) {
            // The CheckBox has already toggled itself on click; setChecked afterwards keeps it
            // equal to the flipped flag.
            GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = !GlobalPlayerConfig.PlayConfig.mEnablePlayBackground;
            SharedPrefsUtils.setBooleanPreference(this, "playBackground", GlobalPlayerConfig.PlayConfig.mEnablePlayBackground);
            cbHouTai.setChecked(GlobalPlayerConfig.PlayConfig.mEnablePlayBackground);
        } else if (id == R.id.cb_auto_pip) {
            // On a device without picture-in-picture support, the flag and its preference are left
            // untouched and the box is forced back to unchecked.
            if (!PipPermissionUtil.isSupportPipMode(this)) {
                ToastUtils.showToast(this, "当前设备不支持画中画");
                cbAutoPip.setChecked(false);
                return;
            }
            ConstantConfig.autoPip = !ConstantConfig.autoPip;
            SharedPrefsUtils.setBooleanPreference(this, "autoPip", ConstantConfig.autoPip);
            cbAutoPip.setChecked(ConstantConfig.autoPip);
        } else if (id == R.id.cb_jiema) {
            GlobalPlayerConfig.mEnableHardDecodeType = !GlobalPlayerConfig.mEnableHardDecodeType;
            SharedPrefsUtils.setBooleanPreference(this, "decode", GlobalPlayerConfig.mEnableHardDecodeType);
            cbJiema.setChecked(GlobalPlayerConfig.mEnableHardDecodeType);
        } else if (id == R.id.cb_dns) {
            GlobalPlayerConfig.isHttpDns = !GlobalPlayerConfig.isHttpDns;
            SharedPrefsUtils.setBooleanPreference(this, "isHttpDns", GlobalPlayerConfig.isHttpDns);
            cbDns.setChecked(GlobalPlayerConfig.isHttpDns);
        } else if (id == R.id.cb_save_log) {
            // Saved at once but applied only after a restart; onBackPressed catches the change.
            ConstantConfig.isSaveAliFrameWorkLog = !ConstantConfig.isSaveAliFrameWorkLog;
            SharedPrefsUtils.setBooleanPreference(this, "isSaveAliFrameWorkLog", ConstantConfig.isSaveAliFrameWorkLog);
            cb_save_log.setChecked(ConstantConfig.isSaveAliFrameWorkLog);
        }
    }

    //日志开关变更后提示重启应用
    private void showDialog() {
        // The wording follows the current flag; the dialog is reached only when that flag differs
        // from isLog.
        String option = ConstantConfig.isSaveAliFrameWorkLog ? "开启" : "关闭";
        new IOSDialogBuilder(this)
                .setSubtitle(option.concat("播放器日志打印，\n重启应用后生效"))
                .setPositiveListener(getString(R.string.dialog_ok), dialog -> {
                    dialog.dismiss();
                    isCloseMain = true;
                    finish();
                })
                .setNegativeListener(getString(R.string.dialog_dismiss), dialog -> dialog.dismiss())
                .build()
                .show();
    }

    @Override
    public void onBackPressed() {
        // The back arrow also comes here through onClick, so both exits are checked. Toggling the
        // log box twice restores isLog's value, and back then proceeds normally. Cancelling the
        // dialog keeps the user on this screen with the new value already saved.
        if (isLog != ConstantConfig.isSaveAliFrameWorkLog) {
            showDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isCloseMain) {
            // The event is posted only after the restart dialog was confirmed.
            EventBus.getDefault().post(new CloseMainEvent());
        }
    }

    private void bindView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        rlCustomizeBar = (RelativeLayout) view.findViewById(R.id.rl_customizeBar);
        cbHouTai = (CheckBox) view.findViewById(R.id.cb_hou_tai);
        cbAutoPip = (CheckBox) view.findViewById(R.id.cb_auto_pip);
        cbJiema = (CheckBox) view.findViewById(R.id.cb_jiema);
        cbDns = (CheckBox) view.findViewById(R.id.cb_dns);
        cb_save_log = (CheckBox) view.findViewById(R.id.cb_save_log);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.cb_hou_tai).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.cb_jiema).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.cb_auto_pip).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.cb_dns).setOnClickListener(v -> onClick(v));
        view.findViewById(R.id.cb_save_log).setOnClickListener(v -> onClick(v));
    }
}
