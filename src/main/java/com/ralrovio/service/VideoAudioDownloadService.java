/*
 * Runs video and audio downloads in the background and shows each one as a notification with a
 * progress bar that opens the cache screen when tapped. Clients bind through bindService, which
 * creates the service. onCreate then registers a listener on the download manager, and that
 * listener drives everything else. When a download starts, the service starts itself and enters
 * the foreground. Each later event updates or clears the notification keyed by goods id and subset
 * id. downloadsNum counts the active tasks so the foreground state ends when the last one
 * finishes. Finished downloads are reported to the server, and failures are either refreshed,
 * retried or shown as a toast in onError.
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
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.aliyun.player.bean.ErrorCode;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadInfoListener;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadManager;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.business.cache.cacheing.CacheingActivity;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.util.VidStsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoAudioDownloadService extends Service {
    private static final String TAG = "VideoAudioDownloadService";

    /**
     * The binder has no methods, so binding only gives clients a connection that keeps the service
     * created.
     */
    private MyBinder myBinder = new MyBinder();
    private AliyunDownloadManager mAliyunDownloadManager;

    private NotificationManager notificationManager;
    private Context mContext;

    private static final String CHANNEL_ID = "wtk_download_video";
    private static final String CHANNEL_NAME = "下载服务";

    /**
     * Raised in onStart and lowered in setCanael; it never drops below zero, and reaching zero
     * ends the foreground state.
     */
    private int downloadsNum = 0;   //下载任务数量

    /**
     * BIND_AUTO_CREATE creates the service if needed, which runs onCreate and registers the
     * download listener; the service stays alive while bound, even before any download starts.
     */
    public static void bindService(Context context, final ServiceConnection connection) {
        Intent intent = new Intent(context, VideoAudioDownloadService.class);
        context.bindService(intent, connection, Service.BIND_AUTO_CREATE);
    }

    /**
     * The service is started as well as bound so it outlives its clients while downloads run; the
     * startForeground call right after it in onStart meets the requirement that follows
     * startForegroundService.
     */
    private void startService(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, VideoAudioDownloadService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;
        initNotificationManager();

        // The listener is added once per service instance and removed in onDestroy.
        if (mAliyunDownloadManager == null) {
            mAliyunDownloadManager = AliyunDownloadManager.getInstance(this);

            mAliyunDownloadManager.addDownloadInfoListener(aliyunDownloadInfoListener);
        }
    }


    // 初始化 notificationManager
    @TargetApi(Build.VERSION_CODES.O)
    private void initNotificationManager() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Android8.0及以上需要包含子渠道的渠道父渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 创建NotificationChannel
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            // Download notifications are hidden on the lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    // 创建notification
    private Notification createNotification(String title, String content, int progress) {
        Intent intent = new Intent(VideoAudioDownloadService.this, CacheingActivity.class);
        //FLAG_ACTIVITY_CLEAR_TOP   如果要启动的界面在当前任务栈中存在，则把该界面上面的界面都销毁掉，把该要启动的界面置于栈顶。
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(VideoAudioDownloadService.this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(VideoAudioDownloadService.this, CHANNEL_ID);
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT);
        // A negative value, as passed by onStart, leaves out the bar; otherwise the bar is
        // determinate out of 100, so 42 shows 42 of 100.
        if (progress >= 0) {
            builder.setProgress(100, progress, false);  //进度条
        }
        return builder.build();
    }

    /**
     * Called once for each way a download ends: stop, error, completion or delete. cancelAll
     * removes all notifications the app has shown, so other running downloads lose theirs until
     * their next onProgress reposts them. With two downloads running, the first to end takes
     * downloadsNum from 2 to 1 and the service stays in the foreground; the second takes it to 0,
     * and stopForeground(true) also removes the foreground notification.
     */
    private void setCanael(int subset_stage_id) {
        if (downloadsNum > 0) {
            downloadsNum--;
        }
        notificationManager.cancelAll();
        if (downloadsNum == 0) {
            stopForeground(true);
        }
    }

    /**
     * Callbacks from the download manager; onPrepared, onWait, onFileProgress, onAdd and
     * onDeleteAll take no action.
     */
    AliyunDownloadInfoListener aliyunDownloadInfoListener = new AliyunDownloadInfoListener() {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {

        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            startService(mContext);
            // Notification id is stage_goods_id * 100 + subset_id, so goods 12 and subset 5 give
            // 1205. onProgress uses the same formula, so its updates replace this notification.
            // Each start moves the foreground role to the newest download's id.
            startForeground(aliyunDownloadMediaInfo.getStage_goods_id() * 100 + aliyunDownloadMediaInfo.getSubset_id(),
                    createNotification(aliyunDownloadMediaInfo.getTitle(), "开始下载", -1));
            downloadsNum++;
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            setCanael(aliyunDownloadMediaInfo.getStage_goods_id() * 100 + aliyunDownloadMediaInfo.getSubset_id());
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int percent) {
            // Reposts under the onStart id, keeping the title, clearing the text and setting the
            // bar to percent.
            notificationManager.notify(aliyunDownloadMediaInfo.getStage_goods_id() * 100 + aliyunDownloadMediaInfo.getSubset_id(),
                    createNotification(aliyunDownloadMediaInfo.getTitle(), "", percent));
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String msg, String s1) {
            // STS credential errors: refresh the credentials instead of retrying
            if (errorCode.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue()
                    || errorCode.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()
                    || errorCode.getValue() == ErrorCode.ERROR_SERVER_POP_ACCESSKEYID_NOT_FOUND.getValue()
                    || errorCode.getValue() == ErrorCode.ERROR_SERVER_POP_SECURITYTOKEN_MAILFORMED.getValue()
                    || errorCode.getValue() == ErrorCode.ERROR_SERVER_POP_SECURITYTOKEN_MISMATCH_ACCESSKEY.getValue()
                    || errorCode.getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()
            ) {
                // Credential errors only refresh the STS token and ask the user to retry. The
                // download is not restarted here, so the failed task is counted as finished.
                VidStsUtil.getVidSts(null, new VidStsUtil.CallBack() {
                    @Override
                    public void onCallBack() {
                        // Posted to the main looper so the toast is shown from the main thread,
                        // whatever thread runs the callback.
                        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(mContext, "sts已更新，请重试"));
                    }
                });
                setCanael(aliyunDownloadMediaInfo.getStage_goods_id() * 100 + aliyunDownloadMediaInfo.getSubset_id());
            } else {
                // Other errors restart the download up to 10 times, with the count kept on the
                // media info. The restart is issued before that count is incremented; the failed
                // attempt is counted down first, as the restart counts it again in onStart.
                if (aliyunDownloadMediaInfo.getConnectionTimes() < 10) {
                    setCanael(aliyunDownloadMediaInfo.getStage_goods_id() * 100 + aliyunDownloadMediaInfo.getSubset_id());
                    mAliyunDownloadManager.startDownload(aliyunDownloadMediaInfo);
                    aliyunDownloadMediaInfo.setConnectionTimes(aliyunDownloadMediaInfo.getConnectionTimes() + 1);
                } else {
                    // Reached when connectionTimes is 10. After restarts at counts 0 through 9,
                    // the eleventh failure shows the error code and message and ends the task.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(mContext, errorCode.getValue() + " --- " + msg));
                    setCanael(aliyunDownloadMediaInfo.getStage_goods_id() * 100 + aliyunDownloadMediaInfo.getSubset_id());
                }
            }

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            // Reports the finished download to the server before the count and notifications are
            // cleared.
            sdRecord(aliyunDownloadMediaInfo.getSubset_id(), aliyunDownloadMediaInfo.getVid(), aliyunDownloadMediaInfo.getStage_goods_id());
            setCanael(aliyunDownloadMediaInfo.getStage_goods_id() * 100 + aliyunDownloadMediaInfo.getSubset_id());
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            setCanael(aliyunDownloadMediaInfo.getStage_goods_id() * 100 + aliyunDownloadMediaInfo.getSubset_id());
        }

        @Override
        public void onDeleteAll() {

        }
    };

    // 上报下载记录，失败时最多重试5次
    private void sdRecord(int subset_id, String vid, int stage_goods_id) {
        // A zero subset id is not reported, and the retry counter is left as it is.
        if (subset_id == 0) {
            return;
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, so
        // retryDelayNum is only touched from the main thread.
        AppClient.getInstance().getHttpService().sdRecord(subset_id, vid, stage_goods_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                               @Override
                               protected void onSuccess(BaseEntry entry) {
                                   retryDelayNum = 0;
                               }

                               @Override
                               protected void onErrorException(int code, String msg) {
                                   // Failures 1 through 5 in a row each trigger an immediate retry
                                   // with no delay, and the sixth stops retrying. The counter is
                                   // shared by every report and is reset only by a success.
                                   retryDelayNum++;
                                   if (retryDelayNum <= 5) {
                                       sdRecord(subset_id, vid, stage_goods_id);
                                   }
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                               }
                           }
                );
    }

    /**
     * Count of consecutive failed reports across all sdRecord calls.
     */
    private int retryDelayNum = 0;

    @Override
    public void onDestroy() {

        if (mAliyunDownloadManager != null) {
            // Unregisters so the download manager no longer calls into this destroyed service.
            mAliyunDownloadManager.removeDownloadInfoListener(aliyunDownloadInfoListener);
        }

        // Drops the foreground state and removes its notification even if downloadsNum is still
        // above zero.
        stopForeground(true);

        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A killed service is not recreated by the system; start requests carry no extras and need
        // no handling here.
        return START_NOT_STICKY;
    }

    public class MyBinder extends Binder {

    }
}
