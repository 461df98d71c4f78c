/*
 * A fieldless marker type; only its class identifies it.
 */
package com.ralrovio.data.event;

public class PayWxSuccessEvent {

    public PayWxSuccessEvent() {
    }
}
