// Stand-in for the Aliyun player SDK 5.x TrackInfo: one stream of a media (the stand-in has one VOD track per source).
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type { TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD }

    private final int index;
    private final Type type;
    private final String vodDefinition;
    private final long vodFileSize;

    public TrackInfo(int index, Type type, String vodDefinition, long vodFileSize) {
        this.index = index;
        this.type = type;
        this.vodDefinition = vodDefinition;
        this.vodFileSize = vodFileSize;
    }

    public int getIndex() {
        return index;
    }

    public Type getType() {
        return type;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public long getVodFileSize() {
        return vodFileSize;
    }
}
