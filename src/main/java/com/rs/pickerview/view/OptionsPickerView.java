/*
 * Builds a bottom-anchored dialog in code: a bar with cancel, title and submit texts, a divider,
 * then three NumberPicker wheels side by side. setPicker stores three nested option lists, fills
 * the first wheel and calls refresh, which refills every wheel to the right of a changed column
 * from the indexes chosen to its left. Each wheel's value-change listener calls refresh for the
 * next column, so a scroll cascades rightwards. Submit hands the three wheel values to the
 * builder's listener and dismisses; cancel only dismisses. Labels come from a reflective
 * getPickerViewText call, falling back to toString.
 */
package com.rs.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rs.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with up to three linked wheels (e.g. province / city / district). The second and
 * third wheels list the children of the item chosen to their left. "确定" reports the three
 * indexes to the builder's listener.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private final Dialog mDialog;
    /**
     * Index is the column: 0 is the leftmost wheel, 2 the rightmost.
     */
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mOptions1 = new ArrayList<>();
    /**
     * Indexed by the first wheel's value; null means there is no second column, and that wheel is
     * hidden with GONE.
     */
    private List<? extends List<T>> mOptions2;
    /**
     * Indexed by the first wheel's value, then the second's; null hides the third wheel.
     */
    private List<? extends List<? extends List<T>>> mOptions3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(context, "取消", 0xFF057DFF);
        TextView title = barText(context, builder.textContentTitle, 0xFF000000);
        TextView submit = barText(context, "确定", 0xFF057DFF);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setTextColor(builder.textColorCenter);
            // NumberPicker.setTextSize takes pixels, so the builder's sp size is converted with
            // the screen density first.
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                    context.getResources().getDisplayMetrics()));
            final int column = i;
            // Column i refreshes from i + 1. For the third wheel this is refresh(3), where neither
            // branch runs, so scrolling it changes nothing else.
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> refresh(column + 1));
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mWheels[i] = wheel;
        }
        root.addView(wheels);

        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            if (mBuilder.optionsSelectListener != null) {
                // Every wheel's minimum is 0, so the values are list indexes. A hidden or empty
                // wheel reports 0.
                mBuilder.optionsSelectListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(),
                        mWheels[2].getValue(), v);
            }
            mDialog.dismiss();
        });

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A null first list becomes an empty one, which leaves the first wheel INVISIBLE rather than
     * GONE.
     */
    public void setPicker(List<T> options1, List<? extends List<T>> options2, List<? extends List<? extends List<T>>> options3) {
        mOptions1 = options1 == null ? new ArrayList<>() : options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mWheels[0], mOptions1);
        refresh(1);
    }

    /**
     * NumberPicker.setValue clamps to the current range and fires no change listener. Each wheel's
     * range must therefore be rebuilt with refresh before its value is set, and set values that
     * are out of range end up clamped.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        mWheels[0].setValue(option1);
        refresh(1);
        mWheels[1].setValue(option2);
        refresh(2);
        mWheels[2].setValue(option3);
    }

    public void show() {
        mDialog.show();
    }

    /** Refills the wheels from column to the right after the choice to their left changed. */
    private void refresh(int column) {
        // Column 1 or lower refills both the second and third wheels; column 2 refills only the
        // third.
        if (column <= 1) {
            int option1 = mWheels[0].getValue();
            // A first index past the end of the second-level list gives null, so the second wheel
            // is hidden.
            fill(mWheels[1], mOptions2 != null && option1 < mOptions2.size() ? mOptions2.get(option1) : null);
        }
        if (column <= 2) {
            int option1 = mWheels[0].getValue(), option2 = mWheels[1].getValue();
            List<T> third = null;
            // Both indexes must fall inside the nested lists; otherwise the third wheel gets null
            // and is hidden.
            if (mOptions3 != null && option1 < mOptions3.size() && option2 < mOptions3.get(option1).size()) {
                // The chosen list is copied into a new ArrayList before filling.
                third = new ArrayList<>(mOptions3.get(option1).get(option2));
            }
            fill(mWheels[2], third);
        }
    }

    private void fill(NumberPicker wheel, List<T> items) {
        if (items == null || items.isEmpty()) {
            // Null means the column does not exist, and GONE lets the other wheels share its
            // width. An empty list keeps the column's space with INVISIBLE.
            wheel.setVisibility(items == null ? View.GONE : View.INVISIBLE);
            // Labels are cleared before the range shrinks to 0..0, so the old labels never have to
            // cover the new range.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = label(items.get(i));
        // Keeps the previous index when the new list is long enough, otherwise its last item. For
        // example, index 5 over a new three-item list becomes 2.
        int value = Math.min(wheel.getValue(), labels.length - 1);
        // Shrink the range before swapping the labels, or the old range may outgrow them.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        // Setting the value here fires no listener, so refresh does not recurse.
        wheel.setValue(value);
    }

    /** The item's getPickerViewText() when it has one, else its toString(). */
    private static String label(Object item) {
        if (item == null) return "";
        try {
            // getMethod finds only public methods. If the method is missing or the call throws,
            // the catch falls back to toString; a null return gives an empty label.
            Method m = item.getClass().getMethod("getPickerViewText");
            Object text = m.invoke(item);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    /**
     * Makes one of the bar's texts: centred, 16 sp, with 16 dp of padding on each side.
     */
    private static TextView barText(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = dp(context, 16);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    /**
     * Converts dp to whole pixels, truncating. At density 3, 44 dp becomes 132 px.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
