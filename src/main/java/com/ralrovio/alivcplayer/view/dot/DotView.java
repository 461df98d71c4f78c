/*
 * Inflates its layout into itself, sizes to its content and centres vertically in a FrameLayout
 * parent. A click anywhere on it is forwarded to one optional listener, while the time and message
 * are only stored for the caller that places the dot.
 */
package com.ralrovio.alivcplayer.view.dot;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ralrovio.alivcplayer.R;

/**
 * A marker on the full-screen seek bar at a time point (seconds), with its message.
 */
public class DotView extends FrameLayout {
    private String mDotTime;
    private String mDotMsg;
    private OnDotViewClickListener mOnDotViewClickListener;

    public DotView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.alivc_view_dot, this, true);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
        // The listener is read at click time, so it can be set or replaced after construction;
        // with none set a click does nothing.
        setOnClickListener(v -> {
            if (mOnDotViewClickListener != null) {
                mOnDotViewClickListener.onDotViewClick();
            }
        });
    }

    public void setDotTime(String dotTime) {
        mDotTime = dotTime;
    }

    public String getDotTime() {
        return mDotTime;
    }

    public void setDotMsg(String dotMsg) {
        mDotMsg = dotMsg;
    }

    /**
     * Only valid after a measure pass; before the first layout it returns 0, so a caller
     * positioning the dot must wait for measurement.
     */
    public int getRootWidth() {
        return getMeasuredWidth();
    }

    public void setOnDotViewClickListener(OnDotViewClickListener listener) {
        mOnDotViewClickListener = listener;
    }

    public interface OnDotViewClickListener {
        void onDotViewClick();
    }
}
