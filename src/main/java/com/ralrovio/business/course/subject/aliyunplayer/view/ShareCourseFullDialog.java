/*
 * Full-screen, transparent popup that offers two share targets and calls back to a listener.
 * Tapping either target calls the matching listener method, if a listener is set, and then closes
 * the popup. A tap on the background closes it with no callback.
 */
package com.ralrovio.business.course.subject.aliyunplayer.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.ralrovio.R;

/**
 * 课程分享
 */
public class ShareCourseFullDialog extends PopupWindow {

    private Context context;
    private OnShareListener onShareListener;

    public ShareCourseFullDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ShareCourseFullDialog setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
        return this;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share_course_full, null);
        setContentView(view);
        // Not focusable, so the window beneath keeps input focus, and clipping is off, so the
        // full-size popup can extend past the screen bounds.
        setFocusable(false);
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        setAnimationStyle(com.ralrovio.alivcplayer.R.style.popwin_anim_style);// 设置动画
        // The root fills the screen, so a tap on any area outside the two buttons dismisses the
        // popup.
        view.setOnClickListener(view1 -> {
            dismiss();
        });
        view.findViewById(R.id.tv_wx).setOnClickListener(v -> {
            if (onShareListener != null) {
                onShareListener.shareWx();
            }
            dismiss();
        });
        view.findViewById(R.id.tv_pyq).setOnClickListener(v -> {
            if (onShareListener != null) {
                onShareListener.sharePyq();
            }
            dismiss();
        });
    }

    /**
     * Shown as a drop-down under the anchor view with no offset; it returns this, so the listener
     * and show calls can be chained.
     */
    public ShareCourseFullDialog showDialog(View view) {
        showAsDropDown(view, 0, 0);
        return this;
    }

    public interface OnShareListener {
        void shareWx();

        void sharePyq();
    }
}
