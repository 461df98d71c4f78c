/*
 * A fieldless marker type whose class alone carries meaning.
 */
package com.ralrovio.data.event;

public class ToCourseMessage {

    public ToCourseMessage() {
    }
}
