/*
 * Holds a single boolean read via isEnsure(); the constructor argument sets it and setEnsure()
 * replaces it.
 */
package com.ralrovio.data.event;

public class CouponMessage {

   private boolean  isEnsure;

    public CouponMessage(boolean isEnsure) {
        this.isEnsure = isEnsure;
    }

    public boolean isEnsure() {
        return isEnsure;
    }

    public void setEnsure(boolean ensure) {
        isEnsure = ensure;
    }
}
