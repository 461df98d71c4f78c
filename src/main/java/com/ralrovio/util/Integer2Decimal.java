package com.ralrovio.util;

import java.text.DecimalFormat;

/**
 * Number formatting: two decimals, trailing zeros dropped, digit check.
 */
public class Integer2Decimal {

    /** For example 12.345 gives "12.35" and 3 gives "3.00". */
    public static String decimalTwo(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** Drops trailing zeros after a decimal point, and the point itself: "12.50" gives "12.5", "8.0" gives "8". */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /** True when the text is made of digits only. */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
