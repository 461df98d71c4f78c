/*
 * Watches a group of EditText fields and, after any edit in one of them, tells the callback
 * whether every field now holds text. The constructor registers this single watcher on each
 * non-null field, and afterTextChanged rescans the whole array after each edit.
 */
package com.ralrovio.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 获取当前输入框状态
 */
public class EdittextChangeListener implements TextWatcher {

    private OnChangeListener onChangeListener;
    private EditText[] editTexts;
    private boolean allFilled = false;//是否所有输入框都有内容


    public EdittextChangeListener(EditText[] editTexts, OnChangeListener onChangeListener) {
        super();
        this.editTexts = editTexts;
        this.onChangeListener = onChangeListener;
        for (EditText editText : editTexts) {
            if (editText != null) {
                editText.addTextChangedListener(this);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // A null entry counts as filled; the first empty field sets false and ends the scan.
        for (EditText editText : editTexts
        ) {
            if (editText == null || editText.length() > 0) {
                allFilled = true;
            } else {
                allFilled = false;
                break;
            }
        }
        onChangeListener.edittextTextState(allFilled);
    }

    public interface OnChangeListener {

        /**
         * 当前输入框状态
         *
         * @param hasValue
         */
        void edittextTextState(boolean hasValue);
    }
}
