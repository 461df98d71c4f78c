/*
 * Reports login state from a token kept in shared preferences, read through the application
 * context. It also rebuilds the logged-in user with Gson from the JSON saved under
 * Constant.loginUser. The user is read only while the token is non-empty; otherwise getUserBean
 * returns null without touching the stored user text.
 */
package com.ralrovio.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.common.Constant;

/**
 * <pre>
 *     desc   : 登录工具类
 * </pre>
 */

public class LoginUtil {
    public static boolean isLogin(Context context) {
        String token = SharedPrefsUtils.getStringPreference(WTKApp.getAppContext(), Constant.token);
        return !TextUtils.isEmpty(token);
    }
    public static boolean isLogin() {
        String token = SharedPrefsUtils.getStringPreference(WTKApp.getAppContext(), Constant.token);
        return !TextUtils.isEmpty(token);
    }
    public static UserBean getUserBean(){
        UserBean userBean = null;
        if (isLogin()) {
            String userBeanJson = SharedPrefsUtils.getStringPreference(WTKApp.instance, Constant.loginUser);
            userBean = new Gson().fromJson(userBeanJson, UserBean.class);
        }
        return userBean;
    }
}
