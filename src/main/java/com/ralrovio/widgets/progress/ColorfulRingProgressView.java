/*
 * Draws the whole background circle first, then the progress arc on the same reused paint with a
 * fresh top-to-bottom linear gradient. Percent is clamped to 0..100 and mapped to degrees.
 * Attribute values set the starting state, and setPercent and setStrokeWidth change it and redraw.
 */
package com.ralrovio.widgets.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralrovio.R;

/**
 * A ring showing a percentage: a full background circle and an arc from startAngle covering
 * percent of the ring, coloured with a gradient from fgColorStart to fgColorEnd.
 */
public class ColorfulRingProgressView extends View {
    private float mPercent;
    private float mStrokeWidth;
    private int mBgColor;
    private int mFgColorStart;
    private int mFgColorEnd;
    private float mStartAngle;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorfulRingProgressView);
        mBgColor = a.getColor(R.styleable.ColorfulRingProgressView_bgColor, 0xFFE1E1E1);
        mFgColorStart = a.getColor(R.styleable.ColorfulRingProgressView_fgColorStart, 0xFF01B2AD);
        mFgColorEnd = a.getColor(R.styleable.ColorfulRingProgressView_fgColorEnd, 0xFF18DFD9);
        mPercent = a.getFloat(R.styleable.ColorfulRingProgressView_percent, 0);
        // Canvas angles start at three o'clock and run clockwise, so adding 270 makes an attribute
        // of 0 start the arc at twelve o'clock, and 90 at three o'clock.
        mStartAngle = a.getFloat(R.styleable.ColorfulRingProgressView_startAngle, 0) + 270;
        mStrokeWidth = a.getDimension(R.styleable.ColorfulRingProgressView_strokeWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        a.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** 0 to 100. */
    public void setPercent(float percent) {
        mPercent = percent;
        invalidate();
    }

    /** In pixels. */
    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2;
        // Insetting by half the stroke keeps the stroke inside the padded area; a non-square view
        // draws an ellipse.
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setStrokeWidth(mStrokeWidth);
        // The paint still carries the gradient of the last draw, which would otherwise colour the
        // background circle.
        mPaint.setShader(null);
        mPaint.setColor(mBgColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // Example: 25 gives 90 degrees, 150 is clamped to a full 360, and -10 to 0, which stops
        // after the background.
        float sweep = 360 * Math.max(0, Math.min(100, mPercent)) / 100f;
        if (sweep <= 0) return;
        mPaint.setShader(new LinearGradient(mOval.left, mOval.top, mOval.left, mOval.bottom,
                mFgColorStart, mFgColorEnd, Shader.TileMode.MIRROR));
        canvas.drawArc(mOval, mStartAngle, sweep, false, mPaint);
    }
}
