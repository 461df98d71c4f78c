/*
 * Turns taps on ClickableSpans into clicks. A down or up event is mapped to a text offset, and the
 * event is consumed only when a span covers that offset; the click fires on the up.
 */
package com.ralrovio.widgets.htmlspanner.handlers;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes the links of a TextView tappable without making the text scroll or swallow other
 * touches: only a touch on a ClickableSpan is handled.
 */
public class ClickableMovementMethod extends BaseMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false;
        // Moves from view coordinates into layout coordinates by removing padding and adding
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) return false;
        int line = layout.getLineForVertical(y);
        // Touches beyond the text of the line are ignored, since getOffsetForHorizontal would
        // otherwise snap them to the line's first or last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false;
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) return false;
        if (action == MotionEvent.ACTION_UP) spans[0].onClick(widget);
        return true;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        widget.setFocusable(false);
    }
}
