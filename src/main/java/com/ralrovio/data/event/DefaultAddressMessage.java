/*
 * A fieldless marker type; its instances differ only by identity.
 */
package com.ralrovio.data.event;

 public class DefaultAddressMessage {

    public DefaultAddressMessage() {
    }

}
