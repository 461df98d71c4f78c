/*
 * Holds the state of one video download as a mutable bean. It carries the item's identity (vid,
 * title and the two int ids), the source url and target path, the byte counts and percent
 * progress, the lifecycle Status, the last speed text, the SDK error code, a retry count and a
 * selection flag. Every field is reached only through its plain getter and setter, with no checks
 * or derived values. Whoever drives the download must keep size, currentTotol, progress and status
 * consistent with each other.
 */
package com.ralrovio.alivcplayer.util.download;

import com.aliyun.player.bean.ErrorCode;

/**
 * One video download: its vid, where the bytes come from and go, and its progress and state.
 */
public class AliyunDownloadMediaInfo {

    /**
     * The order matters: Start is ordinal 3, which CacheingActivity reads as "running".
     */
    public enum Status {
        /**
         * Anything that compares ordinals depends on this exact order, so inserting or reordering
         * constants gives Start and every later constant a new number.
         */
        Idle, Prepare, Wait, Start, Stop, Complete, Error
    }

    private String vid;
    private String title;
    private String url;
    private String savePath;
    /**
     * size is the total length in bytes and currentTotol the part received so far; progress is
     * stored on its own, so 50 of 200 bytes does not set progress to 25 unless a caller does it.
     */
    private long size;
    private long currentTotol;
    private int progress;
    /**
     * A new record starts at Idle, the first constant, until a caller moves it on.
     */
    private Status status = Status.Idle;
    private int stage_goods_id;
    private int subset_id;

    private String downloadSpeed;
    /**
     * Stays null until setErrorCode is called.
     */
    private ErrorCode errorCode;
    private int connectionTimes;
    private boolean selected;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Set only once the file is complete; empty while it is still downloading.
     */
    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Bytes downloaded so far.
     */
    public long getCurrentTotol() {
        return currentTotol;
    }

    public void setCurrentTotol(long currentTotol) {
        this.currentTotol = currentTotol;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getStage_goods_id() {
        return stage_goods_id;
    }

    public void setStage_goods_id(int stage_goods_id) {
        this.stage_goods_id = stage_goods_id;
    }

    public int getSubset_id() {
        return subset_id;
    }

    public void setSubset_id(int subset_id) {
        this.subset_id = subset_id;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Retries made after errors; VideoAudioDownloadService stops retrying at 10.
     */
    public int getConnectionTimes() {
        return connectionTimes;
    }

    public void setConnectionTimes(int connectionTimes) {
        this.connectionTimes = connectionTimes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
