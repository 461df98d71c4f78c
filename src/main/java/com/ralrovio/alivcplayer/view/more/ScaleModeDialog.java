/*
 * Builds a focusable popup panel from an inflated layout holding one RadioGroup, with a fixed
 * width from a dimension resource and full height. The caller registers its own change listener
 * and shows the panel pinned to the top-right of the anchor's window.
 */
package com.ralrovio.alivcplayer.view.more;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.ralrovio.alivcplayer.R;

/**
 * 画面比例: a panel at the right edge with fit / fill / stretch.
 */
public class ScaleModeDialog extends PopupWindow {
    private final RadioGroup mRadioGroup;

    public ScaleModeDialog(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.alivc_dialog_scale_mode, null),
                context.getResources().getDimensionPixelSize(R.dimen.alivc_side_panel_width),
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // On older Android versions a PopupWindow only closes on an outside touch or back when it
        // has a background, so a transparent one is set.
        setBackgroundDrawable(new ColorDrawable(0));
        mRadioGroup = getContentView().findViewById(R.id.alivc_rg_scale_mode);
    }

    public void setCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        mRadioGroup.setOnCheckedChangeListener(listener);
    }

    public void showDialog(View anchor) {
        showAtLocation(anchor.getRootView(), Gravity.END | Gravity.TOP, 0, 0);
    }
}
