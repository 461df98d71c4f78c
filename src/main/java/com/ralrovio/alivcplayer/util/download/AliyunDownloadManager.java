/*
 * Keeps download records in memory keyed by vid, mirrored in DatabaseManager, and drives one SDK
 * downloader per active record. prepareDownload and startDownload create downloaders through
 * prepare, whose callbacks update the record, write it to the database and report through
 * notifyEvent. Status drives the queue: runningCount counts Start records, and a completion, an
 * error, deleting a running record or pausing with startNext calls startNextWaiting to begin the
 * earliest Wait record. Both maps are guarded by this, while SDK, database and listener calls run
 * outside the lock. startDownload ignores records that are not in mInfos, so saved records must
 * first be loaded with findDatasByDb.
 */
package com.ralrovio.alivcplayer.util.download;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;
import com.ralrovio.alivcplayer.util.ThreadUtils;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Video download queue over the SDK downloader. Records live in DatabaseManager (one per vid); at most
 * MAX_NUM download at once, the others wait with status Wait. Listener events arrive on the main thread.
 */
public class AliyunDownloadManager {
    /**
     * The cap checked by startDownload and startNextWaiting against runningCount.
     */
    private static final int MAX_NUM = 3;
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile AliyunDownloadManager instance;

    /**
     * The application context keeps the singleton from holding an Activity.
     */
    private final Context mContext;
    /**
     * A copy-on-write list lets notifyEvent iterate while listeners are added or removed, even
     * from inside a callback.
     */
    private final List<AliyunDownloadInfoListener> mListeners = new CopyOnWriteArrayList<>();
    /** vid -> record, in the order added. Guarded by this. */
    private final Map<String, AliyunDownloadMediaInfo> mInfos = new LinkedHashMap<>();
    /** vid -> SDK downloader of a record being prepared or downloaded. Guarded by this. */
    private final Map<String, AliMediaDownloader> mDownloaders = new HashMap<>();
    private DownloaderConfig mDownloaderConfig;
    /**
     * Read by prepare and again by run, so a change applies to downloads started afterwards.
     */
    private String mDownloadDir;
    /**
     * Used only by deleteFile.
     */
    private String mDownloadDir2;
    /**
     * Only region and credentials are copied from it in startDownload.
     */
    private VidSts mVidSts;

    public interface LoadDbDatasListener {
        void onLoadSuccess(List<AliyunDownloadMediaInfo> infos);
    }

    private AliyunDownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AliyunDownloadManager.class) {
                if (instance == null) {
                    instance = new AliyunDownloadManager(context);
                }
            }
        }
        return instance;
    }

    public void setDownloaderConfig(DownloaderConfig config) {
        mDownloaderConfig = config;
    }

    /**
     * Where new downloads are saved.
     */
    public void setDownloadDir(String dir) {
        mDownloadDir = dir;
    }

    /**
     * The other storage: files saved there before the download path was switched are deleted from it too.
     */
    public void setDownloadDir2(String dir) {
        mDownloadDir2 = dir;
    }

    /**
     * STS credentials used when a record has to be prepared again (after a restart or an error).
     */
    public void setmVidSts(VidSts vidSts) {
        mVidSts = vidSts;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Loads the saved records into memory. A download that was running or waiting when the app ended is
     * now stopped.
     */
    public void findDatasByDb(LoadDbDatasListener listener) {
        // The database is read on a worker thread and the map is changed under the lock. The
        // listener then gets the whole list on the main thread.
        ThreadUtils.runOnSubThread(() -> {
            List<AliyunDownloadMediaInfo> list = DatabaseManager.getInstance().selectAll();
            synchronized (this) {
                for (AliyunDownloadMediaInfo info : list) {
                    AliyunDownloadMediaInfo.Status s = info.getStatus();
                    // A downloader does not outlive the process, so any record still marked active
                    // is stored as Stop and must be started again by the user.
                    if (s == AliyunDownloadMediaInfo.Status.Start || s == AliyunDownloadMediaInfo.Status.Wait
                            || s == AliyunDownloadMediaInfo.Status.Prepare || s == AliyunDownloadMediaInfo.Status.Idle) {
                        info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
                        DatabaseManager.getInstance().update(info);
                    }
                    // An in-memory record with the same vid wins. The listener still receives the
                    // database copy, which is a different object, so startDownload would ignore
                    // that copy.
                    if (!mInfos.containsKey(info.getVid())) {
                        mInfos.put(info.getVid(), info);
                    }
                }
            }
            if (listener != null) {
                ThreadUtils.runOnUiThread(() -> listener.onLoadSuccess(list));
            }
        });
    }

    /**
     * The records not yet complete (downloading, waiting, stopped or failed).
     */
    public synchronized List<AliyunDownloadMediaInfo> getStopFileMediaInfo() {
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        for (AliyunDownloadMediaInfo info : mInfos.values()) {
            if (info.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * A copy of all records by vid; changing the map does not change the manager.
     */
    public synchronized Map<String, AliyunDownloadMediaInfo> getAllMediaInfo() {
        // The map is new, but its values are the same record objects the manager holds.
        Map<String, AliyunDownloadMediaInfo> map = new HashMap<>();
        for (AliyunDownloadMediaInfo info : mInfos.values()) {
            map.put(info.getVid(), info);
        }
        return map;
    }

    /**
     * Asks the VOD service for the video, reports onPrepared, adds the record and starts (or queues) it.
     * subsetId and stageGoodsId are the lesson and goods the video belongs to.
     */
    public void prepareDownload(VidSts vidSts, int subsetId, int stageGoodsId) {
        if (vidSts == null || TextUtils.isEmpty(vidSts.getVid())) {
            return;
        }
        AliyunDownloadMediaInfo existing;
        synchronized (this) {
            existing = mInfos.get(vidSts.getVid());
            // A vid with a downloader but no record is still being prepared, so a second request
            // is dropped instead of preparing twice.
            if (existing == null && mDownloaders.containsKey(vidSts.getVid())) {
                return;
            }
        }
        // A known record is reported at once without asking the SDK, and restarted unless it is
        // complete.
        if (existing != null) {
            notifyEvent(l -> l.onPrepared(Collections.singletonList(existing)));
            if (existing.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                startDownload(existing);
            }
            return;
        }
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vidSts.getVid());
        info.setSubset_id(subsetId);
        info.setStage_goods_id(stageGoodsId);
        // The record joins mInfos only after a successful prepare, so if preparing fails, fail
        // sees it was never added and skips the database update.
        info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        // The record is put in mInfos before startDownload because startDownload rejects records
        // it does not hold.
        prepare(info, vidSts, () -> {
            notifyEvent(l -> l.onPrepared(Collections.singletonList(info)));
            synchronized (this) {
                mInfos.put(info.getVid(), info);
            }
            DatabaseManager.getInstance().insert(info);
            notifyEvent(l -> l.onAdd(info));
            startDownload(info);
        });
    }

    /**
     * Starts the record, or sets it waiting when MAX_NUM downloads already run. A running, complete or
     * unknown (not added) record is left alone.
     */
    public void startDownload(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        synchronized (this) {
            // The identity check rejects a different object with the same vid, such as a database
            // copy from findDatasByDb.
            if (mInfos.get(info.getVid()) != info || info.getStatus() == AliyunDownloadMediaInfo.Status.Start
                    || info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                return;
            }
            // With three records at Start, a fourth is set to Wait and stored.
            if (runningCount() >= MAX_NUM) {
                info.setStatus(AliyunDownloadMediaInfo.Status.Wait);
                DatabaseManager.getInstance().update(info);
                notifyEvent(l -> l.onWait(info));
                return;
            }
            // Counting and setting Start under one lock stops two concurrent calls from both
            // taking the last slot.
            info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        }
        info.setDownloadSpeed("");
        DatabaseManager.getInstance().update(info);
        notifyEvent(l -> l.onStart(info));
        AliMediaDownloader downloader;
        synchronized (this) {
            downloader = mDownloaders.get(info.getVid());
        }
        // A downloader that is already prepared, for example one stopped earlier, is simply
        // started again.
        if (downloader != null) {
            run(downloader);
            return;
        }
        // Otherwise the download is prepared again with fresh credentials, which a record loaded
        // from the database needs.
        VidSts vidSts = new VidSts();
        vidSts.setVid(info.getVid());
        if (mVidSts != null) {
            vidSts.setRegion(mVidSts.getRegion());
            vidSts.setAccessKeyId(mVidSts.getAccessKeyId());
            vidSts.setAccessKeySecret(mVidSts.getAccessKeySecret());
            vidSts.setSecurityToken(mVidSts.getSecurityToken());
        }
        prepare(info, vidSts, () -> {
            AliMediaDownloader d;
            synchronized (this) {
                d = mDownloaders.get(info.getVid());
            }
            // The status is checked again because the record may have been stopped or deleted
            // while preparing, and then it must not start.
            if (d != null && info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                run(d);
            }
        });
    }

    /**
     * Stops the record. With startNext a waiting record takes its place.
     */
    public void pauseDownload(AliyunDownloadMediaInfo info, boolean startNext) {
        if (info == null) {
            return;
        }
        stopOne(info);
        if (startNext) {
            startNextWaiting();
        }
    }

    /**
     * Stops every record of the queue that is preparing, waiting or running; none is started instead.
     */
    public void stopDownloads(ConcurrentLinkedQueue<AliyunDownloadMediaInfo> infos) {
        // Records that are not active are skipped, and no waiting record is started in place of a
        // stopped one.
        for (AliyunDownloadMediaInfo info : infos) {
            stopOne(info);
        }
    }

    /**
     * Removes the record with its file (also from the other download dir) and reports onDelete.
     */
    public void deleteFile(AliyunDownloadMediaInfo info) {
        if (info == null) {
            return;
        }
        AliMediaDownloader downloader;
        boolean wasRunning;
        synchronized (this) {
            // The downloader is removed and wasRunning is read before the status is overwritten
            // with Stop, so that runningCount no longer counts the record.
            downloader = mDownloaders.remove(info.getVid());
            wasRunning = info.getStatus() == AliyunDownloadMediaInfo.Status.Start;
            mInfos.remove(info.getVid());
            info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        }
        if (downloader != null) {
            downloader.delete();
            downloader.release();
        }
        if (!TextUtils.isEmpty(info.getSavePath())) {
            File file = new File(info.getSavePath());
            file.delete();
            // The same file name is also deleted from each configured download dir. The results of
            // the deletes are ignored.
            for (String dir : new String[]{mDownloadDir, mDownloadDir2}) {
                if (!TextUtils.isEmpty(dir)) {
                    new File(dir, file.getName()).delete();
                }
            }
        }
        DatabaseManager.getInstance().delete(info);
        notifyEvent(l -> l.onDelete(info));
        // Only a running record frees a slot for a waiting one.
        if (wasRunning) {
            startNextWaiting();
        }
    }

    private void stopOne(AliyunDownloadMediaInfo info) {
        AliMediaDownloader downloader;
        synchronized (this) {
            AliyunDownloadMediaInfo.Status s = info.getStatus();
            // Complete, Error and Stop records are left as they are, with no event.
            if (s != AliyunDownloadMediaInfo.Status.Start && s != AliyunDownloadMediaInfo.Status.Wait
                    && s != AliyunDownloadMediaInfo.Status.Prepare) {
                return;
            }
            info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
            downloader = mDownloaders.get(info.getVid());
        }
        if (downloader != null) {
            downloader.stop();
        }
        info.setDownloadSpeed("");
        DatabaseManager.getInstance().update(info);
        notifyEvent(l -> l.onStop(info));
    }

    /**
     * Makes the SDK downloader of the record and prepares it; onReady runs once the video's track is
     * known (size and title filled in).
     */
    private void prepare(AliyunDownloadMediaInfo info, VidSts vidSts, Runnable onReady) {
        AliMediaDownloader downloader = AliDownloaderFactory.create(mContext);
        if (mDownloaderConfig != null) {
            downloader.setDownloaderConfig(mDownloaderConfig);
        }
        downloader.setSaveDir(mDownloadDir);
        synchronized (this) {
            mDownloaders.put(info.getVid(), downloader);
        }
        // Holds the bytes and time of the previous progress callback. An array lets the listener
        // update them.
        final long[] last = new long[]{0, System.currentTimeMillis()};
        downloader.setOnPreparedListener(mediaInfo -> {
            // Prefers the track matching the requested quality; with no VOD track the record
            // fails.
            TrackInfo track = vodTrack(mediaInfo, vidSts.getQuality());
            if (track == null) {
                fail(info, downloader, new ErrorInfo(com.aliyun.player.bean.ErrorCode.ERROR_UNKNOWN_ERROR, "no vod track"));
                return;
            }
            downloader.selectItem(track.getIndex());
            info.setSize(track.getVodFileSize());
            if (!TextUtils.isEmpty(mediaInfo.getTitle())) {
                info.setTitle(mediaInfo.getTitle());
            }
            onReady.run();
        });
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                long now = System.currentTimeMillis();
                // Bytes are estimated from the percent: 25% of 200,000,000 gives 50,000,000. One
                // more MiB over 500 ms gives 2,097,152 B/s, shown as "2.0MB/s". The time check
                // avoids dividing by zero when two callbacks land in the same millisecond.
                long bytes = info.getSize() * percent / 100;
                if (now > last[1]) {
                    info.setDownloadSpeed(speedText((bytes - last[0]) * 1000 / (now - last[1])));
                }
                last[0] = bytes;
                last[1] = now;
                info.setProgress(percent);
                info.setCurrentTotol(bytes);
                // Every progress callback writes the record to the database.
                DatabaseManager.getInstance().update(info);
                notifyEvent(l -> l.onProgress(info, percent));
            }

            @Override
            public void onProcessingProgress(int percent) {
                notifyEvent(l -> l.onFileProgress(info));
            }
        });
        // The downloader leaves the map and the record turns Complete under one lock, so the slot
        // is free before startNextWaiting runs.
        downloader.setOnCompletionListener(() -> {
            synchronized (this) {
                mDownloaders.remove(info.getVid());
                info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            }
            info.setSavePath(downloader.getFilePath());
            info.setProgress(100);
            info.setCurrentTotol(info.getSize());
            info.setDownloadSpeed("");
            downloader.release();
            DatabaseManager.getInstance().update(info);
            notifyEvent(l -> l.onCompletion(info));
            startNextWaiting();
        });
        downloader.setOnErrorListener(errorInfo -> fail(info, downloader, errorInfo));
        downloader.prepare(vidSts);
    }

    private void run(AliMediaDownloader downloader) {
        // The save dir is set again so that a dir changed since prepare is used.
        downloader.setSaveDir(mDownloadDir);
        downloader.start();
    }

    private void fail(AliyunDownloadMediaInfo info, AliMediaDownloader downloader, ErrorInfo errorInfo) {
        boolean added;
        synchronized (this) {
            mDownloaders.remove(info.getVid());
            info.setStatus(AliyunDownloadMediaInfo.Status.Error);
            // A new record that failed while preparing was never added or inserted, so it is not
            // written. The listener still hears the error, with a null request id.
            added = mInfos.get(info.getVid()) == info;
        }
        info.setErrorCode(errorInfo.getCode());
        info.setDownloadSpeed("");
        downloader.release();
        if (added) {
            DatabaseManager.getInstance().update(info);
        }
        notifyEvent(l -> l.onError(info, errorInfo.getCode(), errorInfo.getMsg(), null));
        // Called even if the record was not running; startNextWaiting checks the count itself.
        startNextWaiting();
    }

    private void startNextWaiting() {
        AliyunDownloadMediaInfo next = null;
        synchronized (this) {
            if (runningCount() >= MAX_NUM) {
                return;
            }
            // mInfos keeps insertion order, so the earliest waiting record is chosen.
            // startDownload, called outside the lock, checks it again.
            for (AliyunDownloadMediaInfo info : mInfos.values()) {
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                    next = info;
                    break;
                }
            }
        }
        if (next != null) {
            startDownload(next);
        }
    }

    /**
     * Callers must hold the lock; every caller here does.
     */
    private int runningCount() {
        int n = 0;
        for (AliyunDownloadMediaInfo info : mInfos.values()) {
            if (info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the VOD track whose definition equals quality, otherwise the first VOD track, or
     * null when there is no media info or no VOD track.
     */
    private static TrackInfo vodTrack(MediaInfo mediaInfo, String quality) {
        TrackInfo first = null;
        if (mediaInfo == null) {
            return null;
        }
        for (TrackInfo t : mediaInfo.getTrackInfos()) {
            if (t.getType() != TrackInfo.Type.TYPE_VOD) {
                continue;
            }
            if (quality != null && quality.equals(t.getVodDefinition())) {
                return t;
            }
            if (first == null) {
                first = t;
            }
        }
        return first;
    }

    private static String speedText(long bytesPerSecond) {
        // Uses 1024-based units: 512,000 B/s gives "500.0KB/s" and 1,048,576 B/s gives "1.0MB/s".
        if (bytesPerSecond >= 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB/s", bytesPerSecond / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.1fKB/s", bytesPerSecond / 1024f);
    }

    private interface Event {
        void send(AliyunDownloadInfoListener listener);
    }

    private void notifyEvent(Event event) {
        Runnable r = () -> {
            for (AliyunDownloadInfoListener l : mListeners) {
                event.send(l);
            }
        };
        // On the main thread listeners run at once, before this call returns; from other threads
        // the event is posted to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            ThreadUtils.runOnUiThread(r);
        }
    }
}
