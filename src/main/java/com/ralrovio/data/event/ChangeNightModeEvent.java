/*
 * Carries one boolean returned by isNightMode(), fixed by the constructor argument and
 * overwritable later through setNightMode().
 */
package com.ralrovio.data.event;

public class ChangeNightModeEvent {

    private boolean isNightMode;

    public ChangeNightModeEvent(boolean isNightMode) {
        this.isNightMode = isNightMode;
    }

    public boolean isNightMode() {
        return isNightMode;
    }

    public void setNightMode(boolean isNightMode) {
        this.isNightMode = isNightMode;
    }
}
