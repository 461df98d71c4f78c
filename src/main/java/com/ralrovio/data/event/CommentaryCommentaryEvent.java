/*
 * Carries a position and an int state, both set by the constructor and changeable through setters.
 * Unlike AudioAggregationCommentaryEvent, it has no show-comment flag, and it checks neither
 * value.
 */
package com.ralrovio.data.event;

public class CommentaryCommentaryEvent {

    private int onePosition;
    private int state;

    public CommentaryCommentaryEvent( int onePosition,int state) {
        this.onePosition = onePosition;
        this.state = state;
    }


    public int getOnePosition() {
        return onePosition;
    }

    public void setOnePosition(int onePosition) {
        this.onePosition = onePosition;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
