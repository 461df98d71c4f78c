/*
 * Wraps one boolean read back by isForeground(); the field has package access, so code in this
 * package can change it without the setter.
 */
package com.ralrovio.data.event;

public class BackgroundForegroundEvent {

    boolean isForeground;

    public BackgroundForegroundEvent(boolean isForeground) {
        this.isForeground = isForeground;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }
}
