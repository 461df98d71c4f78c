package com.ralrovio.data.event;

/**
 * Tells the coupon screen whether the expired list has entries.
 */
public class ExpiredMessage {
    private boolean hasData;

    public ExpiredMessage(boolean hasData) {
        this.hasData = hasData;
    }

    public boolean isHasData() {
        return hasData;
    }
}
