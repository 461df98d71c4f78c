package com.ralrovio.util;

import android.content.Context;

/**
 * Mainland mobile number check and masking.
 */
public class PhoneUtil {

    /** True for an 11-digit number starting 13 to 19; otherwise tells the user and returns false. */
    public static boolean isPhone(String phone, Context context) {
        boolean ok = phone != null && phone.matches("^1[3-9]\\d{9}$");
        if (!ok) {
            ToastUtils.showToast(context, "请输入正确的手机号");
        }
        return ok;
    }

    /** Hides the middle four digits: "13812345678" gives "138****5678". */
    public static String setPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
