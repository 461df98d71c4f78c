/*
 * An empty marker type with no fields; only its class carries meaning.
 */
package com.ralrovio.data.event;

public class CloseMainEvent {

    public CloseMainEvent() {
    }
}
