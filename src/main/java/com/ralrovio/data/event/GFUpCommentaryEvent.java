/*
 * Carries two ints, support and is_liked, set together by the constructor. is_liked is an int
 * rather than a boolean, so any value the sender passes is kept unchecked.
 */
package com.ralrovio.data.event;

public class GFUpCommentaryEvent {

    private int support;
    private int is_liked;

    public GFUpCommentaryEvent(int support, int is_liked) {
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
