/*
 * Carries a show-comment flag, a position and an int state, all set by the constructor and
 * changeable through setters. Nothing checks position or state, so any int the sender passes,
 * negatives included, arrives as is.
 */
package com.ralrovio.data.event;

public class AudioAggregationCommentaryEvent {

    private boolean isShowComment;
    private int onePosition;
    private int state;

    public AudioAggregationCommentaryEvent(boolean isShowComment, int onePosition,int state) {
        this.isShowComment = isShowComment;
        this.onePosition = onePosition;
        this.state = state;
    }

    public boolean isShowComment() {
        return isShowComment;
    }

    public void setShowComment(boolean showComment) {
        isShowComment = showComment;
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
