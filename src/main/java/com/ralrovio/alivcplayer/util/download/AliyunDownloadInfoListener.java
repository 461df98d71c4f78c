/*
 * Receives the stages of a download record from AliyunDownloadManager: preparing, adding, start,
 * waiting, progress, stop, completion, error and deletion, each with the record concerned.
 */
package com.ralrovio.alivcplayer.util.download;

import com.aliyun.player.bean.ErrorCode;

import java.util.List;

/**
 * Download events from AliyunDownloadManager, delivered on the main thread.
 */
public interface AliyunDownloadInfoListener {

    void onPrepared(List<AliyunDownloadMediaInfo> infos);

    void onAdd(AliyunDownloadMediaInfo info);

    void onStart(AliyunDownloadMediaInfo info);

    /**
     * percent is the same value the record's progress was just set to.
     */
    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onStop(AliyunDownloadMediaInfo info);

    void onCompletion(AliyunDownloadMediaInfo info);

    void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId);

    void onWait(AliyunDownloadMediaInfo info);

    void onDelete(AliyunDownloadMediaInfo info);

    void onDeleteAll();

    /**
     * Called for the SDK's processing progress, without any change to the record.
     */
    void onFileProgress(AliyunDownloadMediaInfo info);
}
