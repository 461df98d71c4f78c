package com.ralrovio.alivcplayer.theme;

/**
 * A player view part that follows the player's theme.
 */
public interface ITheme {
    void setTheme(Theme theme);
}
