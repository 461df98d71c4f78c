/*
 * Holds no data; the explicit constructor is empty, like the default one.
 */
package com.ralrovio.data.event;

/**
 * 回复列表添加回复
 */

public class ReplyListAddEvent {
    public ReplyListAddEvent() {
    }
}
