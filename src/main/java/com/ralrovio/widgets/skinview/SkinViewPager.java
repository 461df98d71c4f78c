/*
 * A ViewPager whose background follows the active skin. The helper reads the background from the
 * XML attributes at construction and records later resource changes, and applySkin re-applies that
 * background from the current skin.
 */
package com.ralrovio.widgets.skinview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinViewPager extends ViewPager implements SkinCompatSupportable {


    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinViewPager(Context context) {
        this(context, null);
    }

    public SkinViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, 0);
    }


    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // The helper is still null if this runs from the superclass constructor, so the call to it
        // is skipped then.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resid);
        }
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }



}
