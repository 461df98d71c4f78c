/*
 * Two player sizes; views switch their layout on the current one.
 */
package com.ralrovio.alivcplayer.view.function;

/**
 * 小屏 / 全屏
 */
public enum AliyunScreenMode {
    Small, Full
}
