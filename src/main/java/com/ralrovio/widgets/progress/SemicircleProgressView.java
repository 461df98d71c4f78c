/*
 * Fits a circle in the padded area, at most twice as wide as the area is tall. It draws the
 * circle's upper half as the background and, over it, a share of that half for current / total.
 * setValue only stores values and does not redraw, so callers follow it with takeEffect.
 */
package com.ralrovio.widgets.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralrovio.R;

/**
 * An upper half-ring gauge: the background arc and, from its left end, the part current / total
 * of it. setValue stores the values; takeEffect redraws with them.
 */
public class SemicircleProgressView extends View {
    private int mBgColor;
    private int mColor;
    private int mTotal;
    private int mCurrent;
    private float mWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public SemicircleProgressView(Context context) {
        this(context, null);
    }

    public SemicircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SemicircleProgressView);
        mBgColor = a.getColor(R.styleable.SemicircleProgressView_semicircle_pv_bg_color, 0xFFE5E5E5);
        mColor = a.getColor(R.styleable.SemicircleProgressView_semicircle_pv_color, 0xFF01B2AD);
        mTotal = a.getInt(R.styleable.SemicircleProgressView_semicircle_pv_total, 100);
        mCurrent = a.getInt(R.styleable.SemicircleProgressView_semicircle_pv_current, 0);
        mWidth = a.getDimension(R.styleable.SemicircleProgressView_semicircle_pv_width,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        a.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setValue(int total, int current) {
        mTotal = total;
        mCurrent = current;
    }

    public void takeEffect() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mWidth / 2;
        float diameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                2 * (getHeight() - getPaddingTop() - getPaddingBottom())) - mWidth;
        float left = (getWidth() - diameter) / 2;
        float top = getPaddingTop() + half;
        mOval.set(left, top, left + diameter, top + diameter);
        mPaint.setStrokeWidth(mWidth);
        mPaint.setColor(mBgColor);
        // Start 180 with sweep 180 runs clockwise from nine o'clock over the top to three o'clock.
        canvas.drawArc(mOval, 180, 180, false, mPaint);
        // Also keeps the division below from running with a zero total.
        if (mTotal <= 0 || mCurrent <= 0) return;
        mPaint.setColor(mColor);
        // Current is capped at total: 30 of 100 sweeps 54 degrees, and 150 of 100 the full 180.
        canvas.drawArc(mOval, 180, 180f * Math.min(mCurrent, mTotal) / mTotal, false, mPaint);
    }
}
