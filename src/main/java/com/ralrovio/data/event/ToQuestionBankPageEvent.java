/*
 * Pairs two ints, homeIndex and platform_id, set together by the constructor and each replaceable
 * through its setter. Both are int, so reversed arguments still compile; pass homeIndex first.
 */
package com.ralrovio.data.event;

public class ToQuestionBankPageEvent {

    private int homeIndex;

    private int platform_id;


    public ToQuestionBankPageEvent(int homeIndex, int platform_id) {
        this.homeIndex = homeIndex;
        this.platform_id = platform_id;
    }

    public int getHomeIndex() {
        return homeIndex;
    }

    public void setHomeIndex(int homeIndex) {
        this.homeIndex = homeIndex;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }
}
