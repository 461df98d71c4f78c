/*
 * An empty marker type holding no data beyond its class.
 */
package com.ralrovio.data.event;

public class ToLiveListEvent {

    public ToLiveListEvent() {
    }
}
