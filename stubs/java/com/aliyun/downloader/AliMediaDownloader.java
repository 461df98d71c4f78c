// Stand-in for the Aliyun downloader AliMediaDownloader: downloads one track of a VOD (vid + STS) source to a save dir.
package com.aliyun.downloader;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidSts;

public interface AliMediaDownloader {
    interface OnPreparedListener { void onPrepared(MediaInfo mediaInfo); }

    interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    void setOnPreparedListener(OnPreparedListener l);

    void setOnProgressListener(OnProgressListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnErrorListener(OnErrorListener l);

    void setDownloaderConfig(DownloaderConfig config);

    void setSaveDir(String dir);

    void prepare(VidSts source);

    void updateSource(VidSts source);

    void selectItem(int index);

    void start();

    void stop();

    void delete();

    String getFilePath();

    void release();
}
