/*
 * Carries a show-comment flag and a position, both set by the constructor and changeable through
 * setters. The position is never range-checked, so any int passes through unchanged.
 */
package com.ralrovio.data.event;

public class AudioCommentDetailsEvent {

    private boolean isShowComment;
    private int onePosition;

    public AudioCommentDetailsEvent(boolean isShowComment, int onePosition) {
        this.isShowComment = isShowComment;
        this.onePosition = onePosition;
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
}
