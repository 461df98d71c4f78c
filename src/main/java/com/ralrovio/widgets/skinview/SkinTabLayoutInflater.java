/*
 * Supplies skin-aware replacements for three tab layout widgets during skin-library inflation,
 * choosing one by the fully qualified class name written in the XML tag.
 */
package com.ralrovio.widgets.skinview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinTabLayoutInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Map tab layout class names to their skin-aware counterparts
        switch (name) {
            case "com.flyco.tablayout.SlidingTabLayout":
                return new SkinSlidingTabLayout(context, attrs);
            case "com.flyco.tablayout.CommonTabLayout":
                return new SkinCommonTabLayout(context,attrs);
            case "com.ralrovio.widgets.SlidingTabLayout2":
                return new SkinSlidingTabLayout2(context,attrs);
        }
        // Any other name, including an unqualified tag, yields null, so this inflater creates
        // nothing for it.
        return null;
    }
}
