/*
 * Adds skin switching to SlidingTabLayout2 by holding its background and four tab colors as
 * resource ids and re-resolving them against the current skin whenever applySkin runs. The shorter
 * constructors delegate to the three-argument one, which lets super build the view and then calls
 * loadFromAttributes to read the ids and apply them once. Each overridden setter calls super,
 * records its argument and reapplies just that property. Every apply step runs its id through
 * checkResourceId, writes the result back and skips when it is 0.
 */
package com.ralrovio.widgets.skinview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import com.ralrovio.widgets.SlidingTabLayout2;

import skin.support.R;
import skin.support.content.res.SkinCompatResources;
import skin.support.content.res.SkinCompatVectorResources;
import skin.support.widget.SkinCompatSupportable;

public class SkinSlidingTabLayout2 extends SlidingTabLayout2 implements SkinCompatSupportable {

    /**
     * Resource ids kept unresolved so every skin change can fetch them again; 0 means nothing is
     * applied and super's value remains.
     */
    private int mBackgroundResId = 0;
    private int tl_indicator_color = 0;
    private int tl_textSelectColor = 0;
    private int tl_textUnselectColor = 0;
    private int tl_underline_color = 0;

    public SkinSlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFromAttributes(attrs, defStyleAttr);
    }

    public SkinSlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SkinSlidingTabLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * An attribute updates its field only when the XML sets it; getResourceId gives 0 for a
     * literal color rather than a reference, which the apply steps skip.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray backgroundArray = getContext().obtainStyledAttributes(attrs, R.styleable.SkinBackgroundHelper, defStyleAttr, 0);
        // The tab attributes are read through the flyco SlidingTabLayout styleable, so this view's
        // XML uses the same tl_ names as that library's layout.
        TypedArray tabArray = getContext().obtainStyledAttributes(attrs, com.flyco.tablayout.R.styleable.SlidingTabLayout, defStyleAttr, 0);
        try {
            if (backgroundArray.hasValue(R.styleable.SkinBackgroundHelper_android_background)) {
                mBackgroundResId = backgroundArray.getResourceId(R.styleable.SkinBackgroundHelper_android_background, 0);
            }
            if (tabArray.hasValue(com.flyco.tablayout.R.styleable.SlidingTabLayout_tl_indicator_color)) {
                tl_indicator_color = tabArray.getResourceId(com.flyco.tablayout.R.styleable.SlidingTabLayout_tl_indicator_color, 0);
            }

            if (tabArray.hasValue(com.flyco.tablayout.R.styleable.SlidingTabLayout_tl_textSelectColor)) {
                tl_textSelectColor = tabArray.getResourceId(com.flyco.tablayout.R.styleable.SlidingTabLayout_tl_textSelectColor, 0);
            }

            if (tabArray.hasValue(com.flyco.tablayout.R.styleable.SlidingTabLayout_tl_textUnselectColor)) {
                tl_textUnselectColor = tabArray.getResourceId(com.flyco.tablayout.R.styleable.SlidingTabLayout_tl_textUnselectColor, 0);
            }

            if (tabArray.hasValue(com.flyco.tablayout.R.styleable.SlidingTabLayout_tl_underline_color)) {
                tl_underline_color = tabArray.getResourceId(com.flyco.tablayout.R.styleable.SlidingTabLayout_tl_underline_color, 0);
            }
        } finally {
            // Recycled in finally so neither array is leaked if reading throws.
            backgroundArray.recycle();
            tabArray.recycle();
        }
        // Applies the loaded ids immediately, before the view is first drawn.
        applySkin();
    }

    /**
     * Storing the id after super's call lets applyBackground replace the raw resource with the
     * skin's drawable, both now and on later skin changes.
     */
    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        mBackgroundResId = resId;
        applyBackground();
    }

    @Override
    public void setIndicatorColor(int color) {
        super.setIndicatorColor(color);
        tl_indicator_color = color;
        applyIndicatorColor();
    }

    @Override
    public void setTextSelectColor(int color) {
        super.setTextSelectColor(color);
        tl_textSelectColor = color;
        applyTextSelectColor();
    }

    @Override
    public void setTextUnselectColor(int color) {
        super.setTextUnselectColor(color);
        tl_textUnselectColor = color;
        applyTextUnselectColor();
    }

    @Override
    public void setUnderlineColor(int color) {
        super.setUnderlineColor(color);
        tl_underline_color = color;
        applyUnderlineColor();
    }

    private void applyBackground() {
        mBackgroundResId = checkResourceId(mBackgroundResId);
        if (mBackgroundResId != 0) {
            Drawable bg = SkinCompatVectorResources.getDrawableCompat(getContext(), mBackgroundResId);
            if (bg != null) {
                // The view's padding is saved and put back around the background change since a
                // background drawable can bring its own padding and move the tab content.
                int paddingLeft = getPaddingLeft();
                int paddingTop = getPaddingTop();
                int paddingRight = getPaddingRight();
                int paddingBottom = getPaddingBottom();
                ViewCompat.setBackground(this, bg);
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        }
    }

    private void applyIndicatorColor() {
        try {
            tl_indicator_color = checkResourceId(tl_indicator_color);
            if (tl_indicator_color != 0) {
                // Uses super so the resolved color does not pass through this class's setter,
                // which would overwrite the id field and re-enter this method.
                super.setIndicatorColor(SkinCompatResources.getColor(getContext(), tl_indicator_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as applyIndicatorColor, applied to the selected tab's text color.
     */
    private void applyTextSelectColor() {
        try {
            tl_textSelectColor = checkResourceId(tl_textSelectColor);
            if (tl_textSelectColor != 0) {
                super.setTextSelectColor(SkinCompatResources.getColor(getContext(), tl_textSelectColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTextUnselectColor() {
        try {
            tl_textUnselectColor = checkResourceId(tl_textUnselectColor);
            if (tl_textUnselectColor != 0) {
                super.setTextUnselectColor(SkinCompatResources.getColor(getContext(), tl_textUnselectColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyUnderlineColor() {
        try {
            tl_underline_color = checkResourceId(tl_underline_color);
            if (tl_underline_color != 0) {
                super.setUnderlineColor(SkinCompatResources.getColor(getContext(), tl_underline_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on skin changes and at the end of loadFromAttributes; the steps set independent
     * properties.
     */
    @Override
    public void applySkin() {
        applyBackground();
        applyIndicatorColor();
        applyTextSelectColor();
        applyTextUnselectColor();
        applyUnderlineColor();
    }

    /**
     * Returns 0 when the id's hex string starts with 1, else the id itself. Leading zeros are not
     * printed, so ids with top byte 0x01 match, as do ids whose top hex digit is 1. For example,
     * 0x01070000 gives "1070000" and returns 0, 0x7f0c0001 returns unchanged, and 0 gives "0" and
     * stays 0.
     */
    public int checkResourceId(int resId) {
        String hexId = Integer.toHexString(resId);
        if (hexId.startsWith("1")) return 0;
        return resId;
    }
}
