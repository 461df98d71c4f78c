/*
 * Builds a horizontal row with one TextView per tab entity, each with width 0 and weight 1, so all
 * tabs share the width equally. setTabData replaces both the entity list and the child views,
 * keeps the current index if it still fits, then redraws. updateTabSelection recolours every tab
 * and swaps its top icon by comparing its index with mCurrentTab. A click on another tab selects
 * it and calls onTabSelect; a click on the selected tab only calls onTabReselect.
 */
package com.ralrovio.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovio.tab.listener.CustomTabEntity;
import com.ralrovio.tab.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width tabs, each an icon above a title. The selected tab shows its selected icon
 * and the selected text colour.
 */
public class CommonTabLayout extends LinearLayout {
    private static final int TEXT_SELECT = 0xFF01B2AD;
    private static final int TEXT_UNSELECT = 0xFF999999;

    /**
     * Own copy filled by addAll, so later changes to the list given to setTabData do not alter the
     * tabs.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the selected tab; starts at 0.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            // Final copy of the loop index, so each click listener keeps its own position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(12);
            tab.setText(mTabEntities.get(i).getTabTitle());
            tab.setOnClickListener(v -> {
                // setCurrentTab runs before the listener, so the listener sees the new selection
                // already drawn.
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Falls back to the first tab when the old index no longer fits, e.g. tab 4 selected and
        // three new tabs gives 0; an empty list also gives 0.
        if (mCurrentTab >= mTabEntities.size()) mCurrentTab = 0;
        updateTabSelection();
    }

    /**
     * No range check and no listener call: an index past the last tab leaves every tab drawn
     * unselected.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabSelection() {
        // Stops at the smaller of the child count and the entity count.
        for (int i = 0; i < getChildCount() && i < mTabEntities.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            tab.setTextColor(selected ? TEXT_SELECT : TEXT_UNSELECT);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // The icon goes above the text; a resource id of 0 leaves that side empty.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
