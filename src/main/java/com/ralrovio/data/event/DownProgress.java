package com.ralrovio.data.event;

/**
 * Download progress of the app update, in percent.
 */
public class DownProgress {
    private int percent;

    public DownProgress(int percent) {
        this.percent = percent;
    }
}
