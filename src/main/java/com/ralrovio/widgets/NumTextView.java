/*
 * A skinnable text view that draws a badge on top of its normal text. The badge is either a small
 * solid circle or a rounded rectangle that holds a short number in white. setShowSmallDot and
 * setNumberDot store the state and invalidate, and onDraw reads that state on the next frame. The
 * plain dot wins whenever both are enabled. The badge is placed from the view's centre, offset by
 * a fixed icon size, so it sits up and to the right of centre.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatTextView;

/**
 * 定制化角标控件
 */

public class NumTextView extends SkinCompatTextView {

    /**
     * On by default, but nothing is drawn until numberText is non-empty.
     */
    private boolean isShowNumberDot = true;
    private boolean isShowDot;
    private Paint mPaint;
    private float pivotX;
    private float pivotY;
    private String numberText;
    private final int PAINT_COLOR_DEFAULT = Color.parseColor("#FD481E");
    /**
     * Sizes are converted once, at construction; at density 2.0, dp2px(4) gives 4*2+0.5=8.5, which
     * is truncated to 8 px.
     */
    private final int circleDotRadius = dp2px(4);
    private final int drawableSize = dp2px(22);
    private final int drawablePadding = dp2px(2);
    private final int rectFPaddingX = dp2px(4);
    private final int rectFPaddingY = dp2px(3);
    private int rectFRadius = dp2px(8);

    public NumTextView(Context context) {
        super(context);
        init();
    }

    public NumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(2f);
        mPaint.setAntiAlias(true);
        mPaint.setColor(PAINT_COLOR_DEFAULT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 之前的绘制让其 继续在底部绘制
        super.onDraw(canvas);
        // Shifts by the horizontal scroll so the badge stays fixed on screen when the text content
        // scrolls.
        canvas.translate(getScrollX(), 0);
        // Example at density 2 (icon 44 px, padding 4 px) in a 200×120 view: pivotX = 100+22+4 =
        // 126, pivotY = 60-22-20 = 18.
        pivotX = getWidth() / 2 + drawableSize / 2 + drawablePadding;
        pivotY = getHeight() / 2 - drawableSize / 2 - drawablePadding * 5;
        if (isShowDot) {
            mPaint.setColor(PAINT_COLOR_DEFAULT);
            canvas.drawCircle(pivotX, pivotY, circleDotRadius, mPaint);
        } else if (isShowNumberDot && !TextUtils.isEmpty(numberText)) {
            // One character gets a 6dp corner radius, longer text gets 8dp.
            if (numberText.length() == 1) {
                rectFRadius = dp2px(6);
            } else {
                rectFRadius = dp2px(8);
            }
            mPaint.setColor(PAINT_COLOR_DEFAULT);
            mPaint.setTextSize(dp2px(10));
            float textWidth = mPaint.measureText(numberText);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            float textHeight = Math.abs(fontMetrics.top - fontMetrics.bottom);
            // The left edge is 4dp before pivotX, and the right edge is textWidth plus twice the
            // horizontal padding after it.
            RectF rect = new RectF(pivotX - dp2px(4), pivotY - textHeight / 2 - rectFPaddingY, pivotX + textWidth + 2 * rectFPaddingX, pivotY + textHeight / 2 + rectFPaddingY);
            canvas.drawRoundRect(rect, rectFRadius, rectFRadius, mPaint);
            mPaint.setColor(Color.parseColor("#ffffff"));
            // Centres the glyph box vertically in the rect, then lifts it by 1dp.
            float baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2 - dp2px(1);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // With centre alignment this x is the rect's horizontal midpoint: (left + right) / 2
            // equals pivotX + textWidth/2 + rectFPaddingX - 4dp/2.
            canvas.drawText(numberText, pivotX + textWidth / 2 + rectFPaddingX - dp2px(4) / 2, baseline, mPaint);
        }
    }

    public void setShowSmallDot(boolean isShowSmallDot) {
        this.isShowDot = isShowSmallDot;
        invalidate();
    }

    public void setNumberDot(boolean isNumberDot, String numberText) {
        this.isShowNumberDot = isNumberDot;
        this.numberText = numberText;
        // Enabling the number hides the small dot; disabling it leaves isShowDot as it was.
        if (isNumberDot) {
            isShowDot = false;
        }
        invalidate();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates.
     */
    public int dp2px(float dpVal) {
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }


}
