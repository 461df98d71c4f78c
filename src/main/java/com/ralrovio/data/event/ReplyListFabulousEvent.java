package com.ralrovio.data.event;

/**
 * Like state of the comment shown on the reply list: 1 liked, 0 none, -1 disliked.
 */
public class ReplyListFabulousEvent {
    private int state;

    public ReplyListFabulousEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
