/*
 * An empty marker type whose class alone is the whole message.
 */
package com.ralrovio.data.event;

public class IsPlayedEvent {

    public IsPlayedEvent() {
    }
}
