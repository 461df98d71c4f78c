// Stand-in for the Aliyun player SDK 5.x AliPlayerFactory: makes the local stand-in player.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new LocalAliPlayer();
    }
}
