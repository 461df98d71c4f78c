package com.ralrovio.alivcplayer.view.interfaces;

import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;

/**
 * What the player view asks of its overlay views.
 */
public interface ViewAction {

    /**
     * Normal: hidden until the next show. End: hidden for good until reset.
     */
    enum HideType {
        Normal, End
    }

    void reset();

    void show();

    void hide(HideType hideType);

    void setScreenModeStatus(AliyunScreenMode screenMode);
}
