// Stand-in for the Aliyun player SDK 5.x MediaInfo: title, duration (ms) and tracks of a prepared source.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private final String title;
    private final long duration;
    private final List<TrackInfo> trackInfos;

    public MediaInfo(String title, long duration, List<TrackInfo> trackInfos) {
        this.title = title;
        this.duration = duration;
        this.trackInfos = trackInfos == null ? new ArrayList<>() : trackInfos;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
