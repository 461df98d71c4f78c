/*
 * An empty marker type with no state beyond its class.
 */
package com.ralrovio.data.event;

public class PayWxErrorEvent {

    public PayWxErrorEvent() {
    }
}
