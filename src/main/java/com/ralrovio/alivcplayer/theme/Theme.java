/*
 * Colour themes for the player; Green is the only value.
 */
package com.ralrovio.alivcplayer.theme;

/**
 * 播放器主题颜色
 */
public enum Theme {
    Green
}
