// Stand-in for the Aliyun player SDK 5.x InfoCode: the kinds of info the stand-in player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition(1),
    BufferedPosition(2),
    AutoPlayStart(3),
    LoopingStart(4);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
