/*
 * Builds ACTION_SEND intents aimed at the WeChat package, either by package alone for a PDF stream
 * or by an explicit share activity for text. Every launch goes through start, which adds the
 * new-task flag for non-activity contexts and turns a missing app into a toast instead of a crash.
 */
package com.ralrovio.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares text and files to WeChat through the system share intent.
 */
public class ShareUtils {

    private static final String WX_PACKAGE = "com.tencent.mm";

    /** Sends the PDF at filePath to a WeChat chat. */
    public static void sharePdfWX(Context context, String filePath) {
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider"; getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WX_PACKAGE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    /** Sends title and description as text to a WeChat chat. */
    public static void shareToWX(Context context, String title, String description) {
        shareText(context, "com.tencent.mm.ui.tools.ShareImgUI", title, description);
    }

    /** Sends title and description as text to WeChat Moments. */
    public static void shareToPYQ(Context context, String title, String description) {
        shareText(context, "com.tencent.mm.ui.tools.ShareToTimeLineUI", title, description);
    }

    private static void shareText(Context context, String activity, String title, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An explicit component skips the system chooser; a component that does not exist ends in
        // ActivityNotFoundException, caught in start.
        intent.setComponent(new ComponentName(WX_PACKAGE, activity));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, title);
        // Title and description are joined by a newline, so "Offer" and "Half price" become
        // "Offer\nHalf price".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description);
        intent.putExtra("Kdescription", description);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "您未安装微信，请先安装再重试!");
        }
    }
}
