/*
 * Shows and hides the soft keyboard for an EditText through the InputMethodManager obtained from
 * the passed Context.
 */
package com.ralrovio.polyvsdk.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘的开启关闭工具类
 */
public class PolyvKeyBoardUtils {

    /**
     * 开启键盘
     * 
     * @param editText
     */
    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭键盘
     * 
     * @param editText
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hiding needs the EditText's window token, so the view must be attached to a window. Flag
        // 0 applies no restriction on how the keyboard was shown.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
