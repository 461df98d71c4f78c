/*
 * Carries one boolean read by isShoppingBag(), supplied by the constructor or set later.
 */
package com.ralrovio.data.event;

public class PaySuccessEvent {

    private boolean isShoppingBag;

    /**
     * Leaves isShoppingBag at the Java default of false.
     */
    public PaySuccessEvent() {
    }

    public PaySuccessEvent(boolean isShoppingBag) {
        this.isShoppingBag = isShoppingBag;
    }

    public boolean isShoppingBag() {
        return isShoppingBag;
    }

    public void setShoppingBag(boolean shoppingBag) {
        isShoppingBag = shoppingBag;
    }
}
