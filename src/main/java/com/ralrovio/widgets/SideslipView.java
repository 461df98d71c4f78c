/*
 * An image view that slides partly off screen and dims while a RecyclerView scrolls, then slides
 * back at full opacity once scrolling stops. The owner must forward each scroll-state change to
 * setRvOnScrollListener, and isScroll makes each transition animate only once. onMeasure caches
 * the widths the animations use, so layout must happen before the first call.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.util.ScreenUtils;

/**
 * 侧滑显示控件
 */

public class SideslipView extends AppCompatImageView {

    private Context context;
    private int width;
    private int screenWidth;
    boolean isScroll = false;

    public SideslipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setRvOnScrollListener(int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (isScroll) {
                setImageAlpha(255);
                // xBy is computed from the current x, so the end position is screenWidth - width -
                // 12dp wherever the view sits; the slide starts 700 ms after scrolling stops.
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .setStartDelay(700)
                        .xBy(screenWidth - width - getX() - ScreenUtils.dipTopx(context, 12))
                        .start();
                isScroll = false;
            }
        } else {
            if (!isScroll) {
                // 102 of 255 is 40% opacity; the view then slides right by its own measured width.
                setImageAlpha(102);
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .setStartDelay(0)
                        .xBy(width)
                        .start();
            }
            isScroll = true;

        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        screenWidth = ScreenUtils.getScreenWidth(context);
    }
}
