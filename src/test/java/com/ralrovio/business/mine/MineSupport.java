package com.ralrovio.business.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



/** What the Mine tests share: a login whose stored user UserBean can read, tapping a text in a dialog. */
public final class MineSupport {
    private MineSupport() {
    }

    /** Taps the view showing exactly this text under root (the buttons of IOSDialog and the sheets have no ids). */
    public static void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view showing " + text);
        v.performClick();
    }

    /** The view under v showing exactly this text, or null. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
