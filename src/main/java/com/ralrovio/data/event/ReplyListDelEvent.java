/*
 * Holds no data; the explicit constructor is empty, like the default one.
 */
package com.ralrovio.data.event;

/**
 * 回复列表移除回复
 */

public class ReplyListDelEvent {
    public ReplyListDelEvent() {
    }
}
