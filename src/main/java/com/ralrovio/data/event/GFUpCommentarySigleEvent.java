/*
 * Holds the same support and is_liked ints as GFUpCommentaryEvent, but as a distinct class with no
 * shared supertype, so neither can stand in for the other.
 */
package com.ralrovio.data.event;

public class GFUpCommentarySigleEvent {


    private int support;
    private int is_liked;


    public GFUpCommentarySigleEvent(int support, int is_liked) {
        this.support = support;
        this.is_liked = is_liked;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }
}
