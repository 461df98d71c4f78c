/*
 * Static one-line helpers that build framework objects added in newer Android releases
 * (notification channels, picture-in-picture parameter builders, remote actions, audio-focus
 * request builders) and that set or enter picture-in-picture on the two player activities. Each
 * method only forwards its arguments to the constructor or method it wraps, so callers have to do
 * any Build.VERSION checks themselves before calling.
 */
package com.ralrovio;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;
import android.media.AudioFocusRequest;

import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;

public final class WTKApp$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    public static PictureInPictureParams.Builder m() {
        return new PictureInPictureParams.Builder();
    }

    public static RemoteAction m(Icon icon, CharSequence charSequence, CharSequence charSequence2, PendingIntent pendingIntent) {
        return new RemoteAction(icon, charSequence, charSequence2, pendingIntent);
    }

    /**
     * The int is the audio-focus gain type that the builder will request.
     */
    public static AudioFocusRequest.Builder m(int i) {
        return new AudioFocusRequest.Builder(i);
    }

    public static String m_3() {
        return WTKApp.getProcessName();
    }

    public static void m_4() {
    }

    public static void m(AliyunPlayerActivity2 aliyunPlayerActivity2, PictureInPictureParams pictureInPictureParams) {
        aliyunPlayerActivity2.setPictureInPictureParams(pictureInPictureParams);
    }

    public static void m(CourseDetailsActivity courseDetailsActivity, PictureInPictureParams pictureInPictureParams) {
        courseDetailsActivity.setPictureInPictureParams(pictureInPictureParams);
    }

    /**
     * Passes back the framework's answer on whether the activity entered picture-in-picture; m_6
     * does the same for CourseDetailsActivity.
     */
    public static boolean m_5(AliyunPlayerActivity2 aliyunPlayerActivity2, PictureInPictureParams pictureInPictureParams) {
        return aliyunPlayerActivity2.enterPictureInPictureMode(pictureInPictureParams);
    }

    public static boolean m_6(CourseDetailsActivity courseDetailsActivity, PictureInPictureParams pictureInPictureParams) {
        return courseDetailsActivity.enterPictureInPictureMode(pictureInPictureParams);
    }
}
