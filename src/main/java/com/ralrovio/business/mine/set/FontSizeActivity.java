/*
 * Lets the user pick one of five font scales, from 0.875 to 1.375 in steps of 0.125, on a
 * FontSizeView slider. The current scale is read from the fontSizeScale preference into both
 * fontSizeScale and changeSize, and slider moves update only changeSize. Leaving via back compares
 * the two values and, if they differ, asks for confirmation. Confirming saves changeSize under
 * fontSizeScale and bankFontSizeScale and finishes, after which onDestroy posts CloseMainEvent.
 */
package com.ralrovio.business.mine.set;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.event.CloseMainEvent;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.widgets.FontSizeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：字体大小调节
 */
public class FontSizeActivity extends BaseActivity {
    private TextView tvTitle;
    private RelativeLayout rlCustomizeBar;
    private FontSizeView fsvFontSize;
    /**
     * The scale currently chosen on the slider; it starts equal to fontSizeScale, so pressing back
     * without moving the slider exits directly.
     */
    private float changeSize;
    //记录之前字体大小
    private float fontSizeScale;
    //是否需要关闭主页
    private boolean isCloseMain;

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_font_size;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStub, Bundle savedInstanceState) {
        bindView(getWindow().getDecorView());
        initView();
    }

    private void initView() {
        dismissProgressBar();
        initStatus();
        tvTitle.setText("字体大小");
        // 1.0f is used when nothing is stored yet, which maps to slider position 1.
        fontSizeScale = SharedPrefsUtils.getFloatPreference(mContext, "fontSizeScale", 1.0f);
        changeSize = fontSizeScale;
        // Line and text colours are chosen by nightMode and set before fsvFontSize.init is called.
        if (nightMode) {
            fsvFontSize.setLineColor(Color.WHITE);
            fsvFontSize.setTextColor(Color.WHITE);
        } else {
            fsvFontSize.setLineColor(Color.BLACK);
            fsvFontSize.setTextColor(Color.BLACK);
        }
        fsvFontSize.init(mContext);
        // Exact float comparison matches because changeSize, the value this screen saves, only
        // ever holds one of these five constants. A stored value outside them sets no default
        // position.
        if (fontSizeScale == 0.875f) {
            fsvFontSize.setDefaultPosition(0);
        } else if (fontSizeScale == 1.0f) {
            fsvFontSize.setDefaultPosition(1);
        } else if (fontSizeScale == 1.125f) {
            fsvFontSize.setDefaultPosition(2);
        } else if (fontSizeScale == 1.25f) {
            fsvFontSize.setDefaultPosition(3);
        } else if (fontSizeScale == 1.375f) {
            fsvFontSize.setDefaultPosition(4);
        }
        fsvFontSize.setChangeCallbackListener(position -> {
            // Each position maps to a scale of 0.875 + 0.125 × position; for example, position 3
            // gives 1.25. Positions outside 0 to 4 leave changeSize unchanged.
            switch (position) {
                case 0:
                    changeSize = 0.875f;
                    break;
                case 1:
                    changeSize = 1.0f;
                    break;
                case 2:
                    changeSize = 1.125f;
                    break;
                case 3:
                    changeSize = 1.25f;
                    break;
                case 4:
                    changeSize = 1.375f;
                    break;
            }
        });
    }

    private void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Every back path, including the iv_back button via onViewClicked, comes through here, so
        // an unsaved change always raises the dialog.
        if (fontSizeScale != changeSize) {
            showDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 退出时,更换字号时提示是否关闭主页
     */
    private void showDialog() {
        IOSDialogBuilder iosDialogBuilder = new IOSDialogBuilder(this);
        iosDialogBuilder.setSubtitle("更改字体大小，\n重启应用后生效").setPositiveListener(getString(R.string.dialog_ok), dialog -> {
            dialog.dismiss();
            SharedPrefsUtils.setFloatPreference(mContext, "fontSizeScale", changeSize);
            // The same value is also written under a second key, bankFontSizeScale.
            SharedPrefsUtils.setFloatPreference(mContext, "bankFontSizeScale", changeSize);
            // Set before finish so that onDestroy posts CloseMainEvent; cancelling the dialog
            // leaves it false and keeps this screen open.
            isCloseMain = true;
            finish();
        }).setNegativeListener(getString(R.string.dialog_dismiss), dialog -> {
            dialog.dismiss();
        }).build().show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isCloseMain) {
            //关闭主页
            EventBus.getDefault().post(new CloseMainEvent());
        }
    }

    private void bindView(View decorView) {
        tvTitle = (TextView) decorView.findViewById(R.id.tv_title);
        rlCustomizeBar =  decorView.findViewById(R.id.rl_customizeBar);
        fsvFontSize = (FontSizeView) decorView.findViewById(R.id.fsv_font_size);
        decorView.findViewById(R.id.iv_back).setOnClickListener(v -> onViewClicked());
    }

}
