/*
 * A text view that reports each size change to one optional listener, so a caller can react to the
 * size the view was laid out with. The listener is registered through the setter and receives both
 * the new and the old dimensions.
 */
package com.ralrovio.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CalculatedWidthTextView extends AppCompatTextView {

    private OnSizeChangeListener sizeChangeListener;

    public interface OnSizeChangeListener {
        void sizeChanged(int w, int h, int oldw, int oldh);
    }
    public CalculatedWidthTextView(Context context) {
        super(context);
    }

    public CalculatedWidthTextView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CalculatedWidthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void setSizeChangeListener(OnSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The listener runs before the superclass handles the change; with no listener set, only
        // the superclass call happens.
        if (null != sizeChangeListener) {
            sizeChangeListener.sizeChanged(w, h, oldw, oldh);
        }
        super.onSizeChanged(w, h, oldw, oldh);

    }
}
