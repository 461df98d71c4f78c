package com.ralrovio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Flyco SlidingTabLayout that also takes the tab width in pixels and lets callers recolour the
 * tab titles for a given selected position.
 */
public class SlidingTabLayout2 extends SlidingTabLayout {
    private static final int TEXT_BOLD_WHEN_SELECT = 1;

    public SlidingTabLayout2(Context context) {
        super(context);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabWidthPx(int px) {
        setTabWidth(px / getResources().getDisplayMetrics().density);
    }

    /** Gives the title at position the selected colour (and bold, if so configured), others the unselected one. */
    public void updateTabSelection(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title == null) continue;
            boolean selected = i == position;
            title.setTextColor(selected ? getTextSelectColor() : getTextUnselectColor());
            if (getTextBold() == TEXT_BOLD_WHEN_SELECT) title.getPaint().setFakeBoldText(selected);
        }
    }
}
