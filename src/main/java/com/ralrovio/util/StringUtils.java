package com.ralrovio.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

/**
 * Price and figure styling: a part of the text gets a size in dp and, if asked, bold.
 */
public class StringUtils {

    /**
     * Styles a price such as "¥99起": the part after the leading "¥" and before "起" (or the end)
     * gets the size, and bold when isBold.
     */
    public static SpannableString getSpannableStringPrice(String price, int size, boolean isBold) {
        int end = price.indexOf("起");
        if (end < 0) {
            end = price.length();
        }
        int start = price.startsWith("¥") ? 1 : 0;
        return getSpannableStringPrice2(price, start, end, size, isBold);
    }

    /** Styles the range [start, end) of text. */
    public static SpannableString getSpannableStringPrice2(String text, int start, int end, int size, boolean isBold) {
        SpannableString spannableString = new SpannableString(text);
        if (start < 0 || end > text.length() || start >= end) {
            return spannableString;
        }
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
