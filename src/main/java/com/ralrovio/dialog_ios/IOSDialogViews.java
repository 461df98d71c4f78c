/*
 * Builds the alert layout entirely in code for the dialog classes of this package. install
 * requests a title-less window, sets the card built from its arguments as content, then makes the
 * window transparent and 270dp wide so only the card's rounded corners show. Sizes go through dp,
 * and every divider comes from line.
 */
package com.ralrovio.dialog_ios;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the iOS-style alert shared by the dialogs of this package: a white rounded card with a
 * bold title, a message, and a row of one or two buttons.
 */
final class IOSDialogViews {
    static final int BLUE = 0xFF007AFF;
    private static final int LINE = 0xFFDADADA;

    private IOSDialogViews() {
    }

    /**
     * Must run before the dialog is shown: requestWindowFeature is only accepted before content is
     * set, which is why it comes first. An empty or null title or message adds no TextView, and a
     * null label leaves its button out, so with both labels null the 44dp row stays empty.
     */
    static void install(Dialog dialog, CharSequence title, CharSequence message,
                        String positive, boolean boldPositive, View.OnClickListener onPositive,
                        String negative, boolean boldNegative, View.OnClickListener onNegative) {
        Context context = dialog.getContext();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 12));
        card.setBackground(bg);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 16);
        texts.setPadding(pad, dp(context, 20), pad, dp(context, 20));
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = text(context, title, 17, Color.BLACK);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            texts.addView(tvTitle);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = text(context, message, 14, 0xFF333333);
            // Gap above the message only when a title sits above it, so a message-only dialog
            // keeps its 20dp padding from the top.
            if (texts.getChildCount() > 0) tvMessage.setPadding(0, dp(context, 6), 0, 0);
            texts.addView(tvMessage);
        }
        card.addView(texts);
        // Height 1 is pixels, not dp, so the divider stays one pixel thick on every screen
        // density.
        card.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Negative is added first so it sits on the left, followed by a vertical one-pixel
        // divider; both buttons use weight, so two buttons split the row evenly and a lone
        // positive fills it.
        if (negative != null) {
            buttons.addView(button(context, negative, boldNegative, onNegative), weight());
            buttons.addView(line(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (positive != null) {
            buttons.addView(button(context, positive, boldPositive, onPositive), weight());
        }
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        dialog.setContentView(card);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(dp(context, 270), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }

    private static TextView text(Context context, CharSequence s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static TextView button(Context context, String label, boolean bold, View.OnClickListener click) {
        TextView tv = text(context, label, 16, BLUE);
        if (bold) tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setOnClickListener(click);
        return tv;
    }

    private static View line(Context context) {
        View v = new View(context);
        v.setBackgroundColor(LINE);
        return v;
    }

    /**
     * Converts dp to pixels and truncates: at density 2.75, 12dp gives 33 and 270dp gives 742.5,
     * cast to 742.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
