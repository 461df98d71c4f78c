/*
 * Draws a horizontal line with five evenly spaced tick stops between 30 dp side margins, text
 * labels at the first, second and last stop, and a shadowed white thumb at the selected stop.
 * Down, move and up events snap the thumb to the stop nearest the touch x, and the listener hears
 * only actual changes of stop.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Font size slider: a line with five stops (small "A" to large "A", "标准" at the second stop)
 * and a round thumb. Tapping or dragging moves the thumb to the nearest stop and reports it.
 */
public class FontSizeView extends View {
    private static final int STOPS = 5;

    public interface OnChangeCallbackListener {
        void onChangeListener(int position);
    }

    private int mLineColor = Color.BLACK;
    private int mTextColor = Color.BLACK;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the selected stop, 0 to 4: setDefaultPosition clamps it and touch only ever picks
     * one of the stops; it starts at 1, the labelled stop.
     */
    private int mPosition = 1;
    private OnChangeCallbackListener mListener;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs before any setter can be called, so the default black colours go into the
        // paints here; setLineColor and setTextColor only store a value, and init must be called
        // again for the paints to pick it up.
        init(context);
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** Applies the colours set before it. */
    public void init(Context context) {
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(dp(1));
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mThumbPaint.setColor(Color.WHITE);
        mThumbPaint.setShadowLayer(dp(2), 0, dp(1), 0x44000000);
        invalidate();
    }

    public void setDefaultPosition(int position) {
        mPosition = Math.max(0, Math.min(STOPS - 1, position));
        invalidate();
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 90 dp is the wanted height, which resolveSize keeps unless an EXACTLY spec or a smaller
        // AT_MOST limit from the parent overrides it.
        int height = resolveSize((int) dp(90), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float stopX(int i) {
        float margin = dp(30);
        // With a 360 px width and a 30 px margin, the stops fall at 30, 105, 180, 255 and 330 px.
        return margin + (getWidth() - 2 * margin) * i / (STOPS - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line sits at 65% of the height, leaving room above it for the labels drawn 18 dp
        // higher.
        float lineY = getHeight() * 0.65f;
        float tick = dp(5);
        canvas.drawLine(stopX(0), lineY, stopX(STOPS - 1), lineY, mLinePaint);
        for (int i = 0; i < STOPS; i++) {
            canvas.drawLine(stopX(i), lineY - tick, stopX(i), lineY + tick, mLinePaint);
        }
        float textY = lineY - dp(18);
        mTextPaint.setTextSize(sp(14));
        canvas.drawText("A", stopX(0), textY, mTextPaint);
        mTextPaint.setTextSize(sp(16));
        canvas.drawText("标准", stopX(1), textY, mTextPaint);
        mTextPaint.setTextSize(sp(22));
        canvas.drawText("A", stopX(STOPS - 1), textY, mTextPaint);
        // The thumb, 12 dp in radius, is centred on the selected stop, on the line.
        canvas.drawCircle(stopX(mPosition), lineY, dp(12), mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int nearest = 0;
                for (int i = 1; i < STOPS; i++) {
                    // The strict comparison keeps the lower index on a tie, so a touch exactly
                    // halfway between stops 1 and 2 selects 1.
                    if (Math.abs(event.getX() - stopX(i)) < Math.abs(event.getX() - stopX(nearest))) nearest = i;
                }
                // Only a change of stop redraws and notifies, so dragging within one stop's region
                // gives no repeated callbacks.
                if (nearest != mPosition) {
                    mPosition = nearest;
                    invalidate();
                    if (mListener != null) mListener.onChangeListener(mPosition);
                }
                // Consuming ACTION_DOWN is what keeps move and up events coming to this view.
                return true;
        }
        // Other actions, such as ACTION_CANCEL, go to the default View handling and leave the
        // position as it is.
        return super.onTouchEvent(event);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
