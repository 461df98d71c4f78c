/*
 * An empty marker type with just a no-argument constructor.
 */
package com.ralrovio.data.event;

public class RefreshAskListEvent {

    public RefreshAskListEvent() {
    }
}
