/*
 * An empty marker type carrying no data, just its class.
 */
package com.ralrovio.data.event;

public class ProfileMessage {
    public ProfileMessage() {
    }
}
