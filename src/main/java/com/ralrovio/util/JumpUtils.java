/*
 * Starts activities with optional extras and launch options, and drops a second launch of the same
 * activity class within one second. All jump methods share the static lastClass and lastOpenTime,
 * which are set after every call whether or not it launched. When the target is one of four main
 * screens, several entry points first close any open AliyunPlayerActivity2 and
 * CourseDetailsActivity, then build the Intent.
 */
package com.ralrovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.main.MainActivity;

public class JumpUtils {

    /**
     * Class and time of the last jump request, shared by every jump method; they are updated even
     * when the launch was dropped as a repeat.
     */
    private static long lastOpenTime;
    private static Class lastClass;
    /**
     * Bundle keys for callers; this class fills KEY_PLATFORM_ID, KEY_PROJECT and KEY_SUBJECT
     * itself.
     */
    public static final String KEY_REQUEST_CODE = "key_request_code";
    public static final String KEY_PLATFORM_ID = "key_platform_id";
    public static final String KEY_PROJECT = "key_project";
    public static final String KEY_SUBJECT = "key_subject";
    public static final String KEY_EXTRA_1 = "key_extra_1";
    public static final String KEY_EXTRA_2 = "key_extra_2";
    public static final String KEY_EXTRA_3 = "key_extra_3";
    public static final String KEY_EXTRA_4 = "key_extra_4";
    public static final String KEY_EXTRA_5 = "key_extra_5";
    public static final String KEY_EXTRA_6 = "key_extra_6";
    public static final String KEY_EXTRA_7 = "key_extra_7";
    public static final String KEY_EXTRA_8 = "key_extra_8";
    public static final String KEY_EXTRA_9 = "key_extra_9";

    /**
     * 判断是否重复点击（连续点击）,主要用于控制
     * 对同一个activity 的重复打开限制
     *
     * @param targetActivityClass targetActivityClass
     * @param nowOpenTime         nowOpenTime
     * @return true 重复点击 false 未重复点击
     */
    private static boolean isRepeatClick(Class<?> targetActivityClass, long nowOpenTime) {
        //对相同的Activity或fragment连续点击多次，只响应第一次
        return targetActivityClass == lastClass && nowOpenTime - lastOpenTime < 1000;
    }

    public static void jumpActivity(Context context, Class<?> targetActivityClass) {
        // For these four targets, open AliyunPlayerActivity2 and CourseDetailsActivity screens are
        // closed through AppManagerUtil first, even when the launch below is then dropped as a
        // repeat.
        if (targetActivityClass == AliyunPlayerActivity2.class ||
                targetActivityClass == CourseDetailsActivity.class ||
                targetActivityClass == LoginActivity.class ||
                targetActivityClass == MainActivity.class) {

            AppManagerUtil.getInstance().finishActivity(AliyunPlayerActivity2.class);

            AppManagerUtil.getInstance().finishActivity(CourseDetailsActivity.class);

        }
        // The three-argument overload does no closing of its own, so callers who pass a bundle
        // directly skip that step.
        jumpActivity(context, targetActivityClass, null);
    }

    public static void jumpActivity(Context context, Class<?> targetActivityClass, Bundle intentBundle) {
        long nowOpenTime = System.currentTimeMillis();
        // The stored time moves forward even on a dropped request. So taps on one class at 0, 900
        // and 1800 ms launch only once, and a new launch needs a gap of at least 1000 ms since the
        // previous tap.
        if (!isRepeatClick(targetActivityClass, nowOpenTime)) {
            Intent intent = new Intent(context, targetActivityClass);
            if (intentBundle != null) {
                intent.putExtras(intentBundle);
            }
            context.startActivity(intent);
        }
        lastOpenTime = nowOpenTime;
        lastClass = targetActivityClass;
    }


    public static void jumpActivityPlatform(Context context, Class<?> targetActivityClass,
                                            Bundle intentBundle, int platform) {
        // Passes null options, which startActivity accepts as launching with no options.
        jumpActivityPlatform(context, targetActivityClass, intentBundle, platform, null);
    }

    /**
     * 带启动选项跳转页面
     *
     * @param context             context
     * @param targetActivityClass targetActivityClass
     * @param intentBundle        intentBundle
     * @param platform            platform
     * @param options             options
     */
    public static void jumpActivityPlatform(Context context, Class<?> targetActivityClass,
                                            Bundle intentBundle, int platform, Bundle options) {

        if (targetActivityClass == AliyunPlayerActivity2.class ||
                targetActivityClass == CourseDetailsActivity.class ||
                targetActivityClass == LoginActivity.class ||
                targetActivityClass == MainActivity.class) {

            AppManagerUtil.getInstance().finishActivity(AliyunPlayerActivity2.class);

            AppManagerUtil.getInstance().finishActivity(CourseDetailsActivity.class);

        }
        long nowOpenTime = System.currentTimeMillis();
        if (!isRepeatClick(targetActivityClass, nowOpenTime)) {
            if (intentBundle == null) {
                intentBundle = new Bundle();
            }
            Intent intent = new Intent(context, targetActivityClass);
            // When the caller passes a Bundle, the platform id is written into that same Bundle,
            // which keeps KEY_PLATFORM_ID afterwards.
            intentBundle.putInt(KEY_PLATFORM_ID, platform);
            intent.putExtras(intentBundle);
            context.startActivity(intent, options);
        }

        lastOpenTime = nowOpenTime;
        lastClass = targetActivityClass;
    }


    public static void jumpActivityProject(Context context, Class<?> targetActivityClass,
                                           Bundle intentBundle, String project, String subject) {
        jumpActivityProject(context, targetActivityClass, intentBundle, project, subject, null);
    }

    /**
     * 带启动选项跳转页面
     *
     * @param context             context
     * @param targetActivityClass targetActivityClass
     * @param intentBundle        intentBundle
     * @param project             project
     * @param subject             subject
     * @param options             options
     */
    public static void jumpActivityProject(Context context, Class<?> targetActivityClass,
                                           Bundle intentBundle, String project, String subject, Bundle options) {

        if (targetActivityClass == AliyunPlayerActivity2.class ||
                targetActivityClass == CourseDetailsActivity.class ||
                targetActivityClass == LoginActivity.class ||
                targetActivityClass == MainActivity.class) {

            AppManagerUtil.getInstance().finishActivity(AliyunPlayerActivity2.class);

            AppManagerUtil.getInstance().finishActivity(CourseDetailsActivity.class);

        }
        long nowOpenTime = System.currentTimeMillis();
        if (!isRepeatClick(targetActivityClass, nowOpenTime)) {
            if (intentBundle == null) {
                intentBundle = new Bundle();
            }
            Intent intent = new Intent(context, targetActivityClass);
            // project and subject go in under KEY_PROJECT and KEY_SUBJECT, again into the caller's
            // own Bundle when one is given.
            intentBundle.putString(KEY_PROJECT, project);
            intentBundle.putString(KEY_SUBJECT, subject);
            intent.putExtras(intentBundle);
            context.startActivity(intent, options);
        }

        lastOpenTime = nowOpenTime;
        lastClass = targetActivityClass;
    }

    public static void jumpActivityForResult(Activity activity, Class<?> targetActivityClass,
                                             Bundle intentBundle, int requestCode) {
        jumpActivityForResult(activity, targetActivityClass, intentBundle, requestCode, null);
    }

    /**
     * 带启动选项跳转页面并等待返回结果
     */
    public static void jumpActivityForResult(Activity activity, Class<?> targetActivityClass,
                                             Bundle intentBundle, int requestCode, Bundle options) {
        // Unlike the other jumps, this adds no keys and closes no screens. The result comes back
        // to onActivityResult of activity, tagged with requestCode.
        long nowOpenTime = System.currentTimeMillis();
        if (!isRepeatClick(targetActivityClass, nowOpenTime)) {
            if (intentBundle == null) {
                intentBundle = new Bundle();
            }
            Intent intent = new Intent(activity, targetActivityClass);
            intent.putExtras(intentBundle);
            activity.startActivityForResult(intent, requestCode, options);
        }

        lastOpenTime = nowOpenTime;
        lastClass = targetActivityClass;
    }

}
