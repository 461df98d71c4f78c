/*
 * Keeps a foreground service running during video playback and shows one low-importance
 * notification that reopens the playing screen when tapped. Callers use the two static helpers.
 * These put an action ("create" or "refresh"), a title and a target screen name into the start
 * intent, and onStartCommand reads them back to build the notification. "create" must come first:
 * it is the call started with startForegroundService, and it promotes the service with
 * startForeground. "refresh" later reposts under the same id to change the title or target. Both
 * paths use the channel that onCreate sets up.
 */
package com.ralrovio.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ralrovio.R;
import com.ralrovio.business.course.subject.aliyunplayer.AliyunPlayerActivity2;
import com.ralrovio.business.course.subject.aliyunplayer.CourseDetailsActivity;

public class AliyunPlayerService extends Service {

    /**
     * Shared by the channel created in initNotificationManager and the builder in
     * createNotification; on Android 8.0 and up a notification is only shown on a channel that
     * exists.
     */
    private static final String CHANNEL_ID = "wtk_video_play";
    private static final String CHANNEL_NAME = "视频播放服务";
    /**
     * The foreground call and refresh share one fixed id, so a refresh replaces the foreground
     * notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 3;
    private Context mContext;
    private NotificationManager notificationManager;

    /**
     * Starting with startForegroundService obliges the service to call startForeground soon after,
     * which the "create" branch does. className picks the screen the notification opens:
     * "CourseDetailsActivity" or "AliyunPlayerActivity2".
     */
    public static void startService(Context context,String className,String title) {
        Intent intent = new Intent(context, AliyunPlayerService.class);
        intent.putExtra("key_extra_1","create");
        intent.putExtra("key_extra_2",title);
        intent.putExtra("key_extra_3",className);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Uses plain startService, so it is meant for a service already in the foreground; "refresh"
     * only reposts the notification with the new title and target.
     */
    public static void refreshNotificationManager(Context context,String className,String title) {
        Intent intent = new Intent(context, AliyunPlayerService.class);
        intent.putExtra("key_extra_1","refresh");
        intent.putExtra("key_extra_2",title);
        intent.putExtra("key_extra_3",className);
        context.startService(intent);
    }


    public AliyunPlayerService() {

    }


    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;
        // The channel must exist before onStartCommand posts the first notification, and onCreate
        // runs before the first onStartCommand.
        initNotificationManager();
    }

    //初始化 notificationManager
    @TargetApi(Build.VERSION_CODES.O)
    private void initNotificationManager() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Android8.0及以上需要包含子渠道的渠道父渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 创建NotificationChannel
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    // 创建notification
    private Notification createNotification(String className,String title) {
        Intent intent=null;
        // Only these two exact simple names select a target screen.
        if(className.equals("CourseDetailsActivity")){
            intent= new Intent(AliyunPlayerService.this, CourseDetailsActivity.class);
        }else if(className.equals("AliyunPlayerActivity2")){
            intent= new Intent(AliyunPlayerService.this, AliyunPlayerActivity2.class);
        }
        //FLAG_ACTIVITY_CLEAR_TOP   如果要启动的界面在当前任务栈中存在，则把该界面上面的界面都销毁掉，把该要启动的界面置于栈顶。
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 with FLAG_UPDATE_CURRENT makes each rebuild update the same pending
        // intent in place. Android 12 and up require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(AliyunPlayerService.this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(AliyunPlayerService.this, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ima_audio_nc_wa_2)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentIntent(contentIntent)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true);
        return builder.build();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getStringExtra("key_extra_1");
        String title = intent.getStringExtra("key_extra_2");
        String className = intent.getStringExtra("key_extra_3");
        // With a missing action or no notification manager, the service is left as it is; an
        // action other than the two cases also does nothing.
        if (!TextUtils.isEmpty(action) && notificationManager != null) {
            switch (action){
                case "create":
                    startForeground(NOTIFICATION_ID, createNotification(className,title));
                    break;
                case "refresh":
                    notificationManager.notify(NOTIFICATION_ID,createNotification(className,title));
                    break;
            }
        }

        // The system does not recreate this service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Passing true removes the notification along with the foreground state.
        stopForeground(true);
        super.onDestroy();

    }

}
