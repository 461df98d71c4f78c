/*
 * Builds a focusable side popup from a layout with one RadioGroup of speed choices. The caller
 * listens for checked changes and picks the placement by screen mode through showDialog.
 */
package com.ralrovio.alivcplayer.view.speed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.ralrovio.alivcplayer.R;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;

/**
 * 倍速: a panel with the speeds rb_3 .. rb_05; 1x is checked at first.
 */
public class SpeedViewDialog extends PopupWindow {
    private final RadioGroup mRadioGroup;

    public SpeedViewDialog(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.alivc_dialog_speed, null),
                context.getResources().getDimensionPixelSize(R.dimen.alivc_side_panel_width),
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background is set so the popup can close on outside touches and back, and
        // the layout's own background shows through.
        setBackgroundDrawable(new ColorDrawable(0));
        mRadioGroup = getContentView().findViewById(R.id.alivc_rg_speed);
    }

    public void setCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        mRadioGroup.setOnCheckedChangeListener(listener);
    }

    /**
     * At the right edge in full screen, below the anchor in small screen.
     */
    public void showDialog(AliyunScreenMode screenMode, View anchor) {
        if (screenMode == AliyunScreenMode.Full) {
            // The constructor already asks for full height, but one instance can be shown in both
            // modes, so the height is set again before every show.
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            showAtLocation(anchor.getRootView(), Gravity.END | Gravity.TOP, 0, 0);
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            showAsDropDown(anchor);
        }
    }
}
