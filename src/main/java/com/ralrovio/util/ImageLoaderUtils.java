/*
 * Tells an image request whether its context is still usable. A finishing or destroyed Activity
 * gives false, whether it is passed directly or wrapped once in a ContextWrapper. Every other
 * context, including an application context or null, gives true.
 */
package com.ralrovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtils {

    /**
     * 对Activity的状态进行判断
     * </p>如果Activity即将销毁或者已经销毁，则不去加载或者刷新操作
     * <br>防止需要在UI线程操作的时候而当前Activity已经被销毁而导致crash
     *
     * @param activityOrFragmentContext activity
     * @return true activity 状态OK
     */

    public static boolean assertValidRequest(Context activityOrFragmentContext) {
        if (activityOrFragmentContext instanceof Activity) {
            return !isDestroy((Activity) activityOrFragmentContext);
        } else if (activityOrFragmentContext instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) activityOrFragmentContext;
            // Only one level of wrapping is opened; a wrapper around another wrapper falls through
            // to true.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isDestroy((Activity) contextWrapper.getBaseContext());
            }
        }
        return true;
    }


    /**
     * @param mActivity mActivity
     * @return true if destroy
     */
    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return true;
        }
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        }
        return false;
    }

}
