/*
 * Holds no data; the empty explicit constructor matches the implicit default.
 */
package com.ralrovio.data.event;

public class GFAddCommentarySigleEvent {


    public GFAddCommentarySigleEvent() {
    }
}
