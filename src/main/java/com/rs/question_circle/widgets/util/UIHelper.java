/*
 * Two static helpers that open or close the soft keyboard for a given view through
 * InputMethodManager.
 */
package com.rs.question_circle.widgets.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class UIHelper {

    /** Focuses view and opens the keyboard for it after delayMillis. */
    public static void showInputMethod(final View view, long delayMillis) {
        // Posting with a delay lets the view be attached and ready before focus is requested.
        // showSoftInput works only on a focused view, which is why focus is requested first.
        view.postDelayed(() -> {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }, delayMillis);
    }

    public static void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes by the view's window token, so any view in the same window works.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
