/*
 * Paints a count badge over the normal radio button drawing: setNum stores the count and asks for
 * a redraw, and onDraw sizes a rounded pill from the text size and the width of the number text,
 * then centres the text in it.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * RadioButton with a red number badge at its top right; a number of 0 or less hides the badge and
 * numbers above 99 show as "99+".
 */
public class NumRadioButton extends AppCompatRadioButton {
    private int mNum;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumRadioButton(Context context) {
        this(context, null);
    }

    public NumRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public NumRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBadgePaint.setColor(0xFFFB4664);
        mNumPaint.setColor(Color.WHITE);
        mNumPaint.setTextAlign(Paint.Align.CENTER);
        mNumPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setNum(int num) {
        mNum = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNum <= 0) return;
        String text = mNum > 99 ? "99+" : String.valueOf(mNum);
        float radius = mNumPaint.getTextSize();
        float cx = getWidth() / 2f + radius * 1.5f;
        float cy = radius + getPaddingTop();
        // Half-width is at least the radius, so one digit gives a pill as wide as it is tall, and
        // longer text widens it. Example: radius 30px and "99+" measuring 48px give max(30, 24 +
        // 15) = 39, a pill 78px wide and 60px tall.
        float half = Math.max(radius, mNumPaint.measureText(text) / 2 + radius / 2);
        canvas.drawRoundRect(cx - half, cy - radius, cx + half, cy + radius, radius, radius, mBadgePaint);
        Paint.FontMetrics fm = mNumPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mNumPaint);
    }
}
