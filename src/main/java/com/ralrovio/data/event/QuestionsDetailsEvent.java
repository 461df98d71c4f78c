/*
 * Carries a single position int, set by the constructor and replaceable through the setter, with
 * no range check.
 */
package com.ralrovio.data.event;

public class QuestionsDetailsEvent {

    private int onePosition;

    public QuestionsDetailsEvent(int onePosition) {
        this.onePosition = onePosition;
    }

    public int getOnePosition() {
        return onePosition;
    }

    public void setOnePosition(int onePosition) {
        this.onePosition = onePosition;
    }
}
