/*
 * Collects picker settings in public fields, each setter returning the builder for chaining.
 * build() passes the builder itself to OptionsPickerView, which reads those fields.
 */
package com.rs.pickerview.builder;

import android.content.Context;

import com.rs.pickerview.listener.OnOptionsSelectListener;
import com.rs.pickerview.view.OptionsPickerView;

/**
 * Options for an {@link OptionsPickerView}; build() makes the picker.
 */
public class OptionsPickerBuilder {
    /**
     * Required and fixed at construction, unlike the settings below.
     */
    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;
    /**
     * The title is empty by default; the colours are ARGB ints, fully opaque.
     */
    public String textContentTitle = "";
    public int dividerColor = 0xFFd5d5d5;
    public int textColorCenter = 0xFF2a2a2a;
    public int textSizeContent = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        this.textContentTitle = text;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        this.textSizeContent = textSize;
        return this;
    }

    /**
     * T is the item type, chosen at the call site, e.g. builder.<String>build().
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
