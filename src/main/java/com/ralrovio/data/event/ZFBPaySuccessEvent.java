/*
 * A fieldless marker type, separate from ZFBPayErrorEvent by class alone.
 */
package com.ralrovio.data.event;

public class ZFBPaySuccessEvent {

    public ZFBPaySuccessEvent() {
    }
}
