/*
 * Lets the skin library build a SkinViewPager wherever a layout names the AndroidX ViewPager by
 * its full class name; any other tag gets null here.
 */
package com.ralrovio.widgets.skinview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinViewPagerInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Replace ViewPager with its skin-aware counterpart
        switch (name) {
            case "androidx.viewpager.widget.ViewPager":
                return new SkinViewPager(context, attrs);
        }
        return null;
    }
}
