/*
 * Lets the skin inflater create a SkinRecyclerView for a tag naming exactly
 * androidx.recyclerview.widget.RecyclerView; any other name returns null, meaning this inflater
 * does not create that view.
 */
package com.ralrovio.widgets.skinview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinRecyclerViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "androidx.recyclerview.widget.RecyclerView":
                return new SkinRecyclerView(context,attrs);
            default:
                return null;
        }
    }
}
