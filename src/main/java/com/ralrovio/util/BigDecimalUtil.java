package com.ralrovio.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Float arithmetic through BigDecimal, so that for example 0.1 + 0.2 gives 0.3.
 */
public class BigDecimalUtil {

    public static float add(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).add(new BigDecimal(Float.toString(v2))).floatValue();
    }

    public static float sub(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).subtract(new BigDecimal(Float.toString(v2))).floatValue();
    }

    public static float mul(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).multiply(new BigDecimal(Float.toString(v2))).floatValue();
    }

    /** v1 / v2 rounded half up to scale decimals; 0 when v2 is 0. */
    public static float div(float v1, float v2, int scale) {
        if (v2 == 0) {
            return 0;
        }
        return new BigDecimal(Float.toString(v1)).divide(new BigDecimal(Float.toString(v2)), scale, RoundingMode.HALF_UP).floatValue();
    }
}
