// Stand-in for the Aliyun player SDK 5.x AliPlayer: an IPlayer that takes URL, VOD (vid + STS) and live sources.
package com.aliyun.player;

import com.aliyun.player.source.LiveSts;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);

    void setDataSource(VidSts source);

    void setDataSource(LiveSts source);
}
