/*
 * Holds unread counts for three projects, each a CountBean of three ints; only the total has a
 * setter, so the per-project beans stay null unless something writes the fields directly.
 */
package com.ralrovio.data.bean;

/**
 * Unread message counts per project; count is their sum set on the client.
 */
public class AllMessageCountBean {
    /**
     * Kept apart from the project beans, so it does not change when they do, and an unset value
     * reads as 0.
     */
    private int count;
    private CountBean FIRE_ENGINEER;
    private CountBean FIRST_ARCHITECT;
    private CountBean SECOND_ARCHITECT;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CountBean getFIRE_ENGINEER() {
        return FIRE_ENGINEER;
    }

    public CountBean getFIRST_ARCHITECT() {
        return FIRST_ARCHITECT;
    }

    public CountBean getSECOND_ARCHITECT() {
        return SECOND_ARCHITECT;
    }

    public static class CountBean {
        private int my_questions;
        private int other_message;
        private int my_tucao;

        public int getMy_questions() {
            return my_questions;
        }

        public int getOther_message() {
            return other_message;
        }

        public int getMy_tucao() {
            return my_tucao;
        }
    }
}
