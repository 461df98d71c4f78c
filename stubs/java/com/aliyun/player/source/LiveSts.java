// Stand-in for the Aliyun player SDK 5.x LiveSts: a live stream URL to play.
package com.aliyun.player.source;

public class LiveSts {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
