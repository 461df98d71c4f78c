/*
 * Collects items through chained addSheetItem calls, then builder turns the current list into a
 * new Dialog. The dialog holds a rounded white column of item rows with one-pixel separators, a
 * separate rounded cancel row, and a window pinned to the bottom at full width. show builds on
 * first use when builder was never called. Items added after a build appear only once builder is
 * called again.
 */
package com.ralrovio.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrovio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet sliding up from the bottom: the added items, then a separate "取消".
 * A tap on an item closes the sheet and reports the item's 1-based index.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Hex strings parsed with Color.parseColor when the rows are built.
         */
        Blue("#037BFF"), Red("#FD4A2E"), Green("#01B2AD");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            // A null colour falls back to Blue, so the builder never parses a null string.
            this.color = color == null ? SheetItemColor.Blue : color;
            this.listener = listener;
        }
    }

    private final Context context;
    private final List<SheetItem> items = new ArrayList<>();
    /**
     * Null until builder runs; each builder call replaces it with a fresh dialog.
     */
    private Dialog dialog;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(name, color, listener));
        return this;
    }

    /** Builds the sheet from the items added so far. */
    public ActionSheetDialog builder() {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        root.setPadding(pad, 0, pad, pad);

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(roundWhite());
        for (int i = 0; i < items.size(); i++) {
            // Reported positions are 1-based: the first added item calls back with 1, the third
            // with 3.
            final int which = i + 1;
            SheetItem item = items.get(i);
            // A separator goes before every row but the first, so n items get n - 1 lines.
            if (i > 0) {
                TextView line = new TextView(context);
                line.setBackgroundColor(0xFFDADADA);
                list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView tv = item(item.name, Color.parseColor(item.color.color));
            tv.setOnClickListener(v -> {
                // The sheet is dismissed before the listener runs, so it is already closing when
                // the listener acts.
                dialog.dismiss();
                if (item.listener != null) item.listener.onClick(which);
            });
            list.addView(tv);
        }
        root.addView(list);

        TextView cancel = item("取消", Color.parseColor(SheetItemColor.Blue.color));
        cancel.setBackground(roundWhite());
        cancel.setOnClickListener(v -> dialog.dismiss());
        // The cancel row keeps a fixed 50dp height and sits one padding (8dp) below the list.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        lp.topMargin = pad;
        root.addView(cancel, lp);

        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity plus a MATCH_PARENT width make the sheet span the window width, and
            // the root's 8dp side and bottom padding keep the rounded boxes off the edges.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attrs);
        }
        return this;
    }

    public void show() {
        if (dialog == null) builder();
        dialog.show();
    }

    private TextView item(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(18);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(dp(50));
        return tv;
    }

    private GradientDrawable roundWhite() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        return bg;
    }

    private int dp(float dp) {
        // Converts dp to pixels and truncates: at density 2.75, dp(8) gives 22 and dp(50) gives
        // 137.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
