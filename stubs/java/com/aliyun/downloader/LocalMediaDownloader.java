// Stand-in for the Aliyun downloader engine: no network. prepare() reports one VOD track; start() reports
// progress 10% every 200 ms on a main-thread Handler, then writes a small placeholder file and reports completion.
// A stopped downloader reports nothing more.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;
import com.aliyun.private_service.PrivateService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class LocalMediaDownloader implements AliMediaDownloader {
    private static final long FILE_SIZE = 1024 * 1024;
    private static final long STEP_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;

    private OnPreparedListener preparedListener;
    private OnProgressListener progressListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;

    private DownloaderConfig config;
    private String saveDir;
    private VidSts source;
    private MediaInfo mediaInfo;
    private int item;
    private int percent;
    private String filePath;

    @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    @Override public void setOnProgressListener(OnProgressListener l) { progressListener = l; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
    @Override public void setDownloaderConfig(DownloaderConfig config) { this.config = config; }
    @Override public void setSaveDir(String dir) { saveDir = dir; }
    @Override public void updateSource(VidSts source) { this.source = source; }
    @Override public void selectItem(int index) { item = index; }

    @Override
    public void prepare(VidSts s) {
        source = s;
        if (s == null || TextUtils.isEmpty(s.getVid())) {
            fail("no vid");
            return;
        }
        if (!PrivateService.isLicensed()) {
            fail("player licence not loaded (PrivateService.initService)");
            return;
        }
        handler.post(() -> {
            List<TrackInfo> tracks = new ArrayList<>();
            tracks.add(new TrackInfo(0, TrackInfo.Type.TYPE_VOD, TextUtils.isEmpty(s.getQuality()) ? "SD" : s.getQuality(), FILE_SIZE));
            mediaInfo = new MediaInfo(s.getTitle(), 60_000, tracks);
            if (preparedListener != null) preparedListener.onPrepared(mediaInfo);
        });
    }

    @Override
    public void start() {
        if (mediaInfo == null || source == null) {
            fail("not prepared");
            return;
        }
        if (TextUtils.isEmpty(saveDir)) {
            fail("no save dir");
            return;
        }
        filePath = new File(saveDir, source.getVid() + "_" + item + ".mp4").getPath();
        handler.removeCallbacks(step);
        handler.postDelayed(step, STEP_MS);
    }

    private void step() {
        percent = Math.min(100, percent + 10);
        if (progressListener != null) progressListener.onDownloadingProgress(percent);
        if (percent < 100) {
            handler.postDelayed(step, STEP_MS);
            return;
        }
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("stand-in media " + source.getVid()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            fail("write failed: " + e.getMessage());
            return;
        }
        if (progressListener != null) progressListener.onProcessingProgress(100);
        if (completionListener != null) completionListener.onCompletion();
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void delete() {
        stop();
        percent = 0;
        if (filePath != null) new File(filePath).delete();
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        preparedListener = null;
        progressListener = null;
        completionListener = null;
        errorListener = null;
    }

    private void fail(String msg) {
        handler.post(() -> {
            if (errorListener != null) errorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN_ERROR, msg));
        });
    }
}
