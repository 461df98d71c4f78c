/*
 * Holds a course's name, number and score as strings. The nested ProductsBean is separate, with
 * its own name and duration strings.
 */
package com.ralrovio.data.bean;

/**
 * A course related to a live lesson.
 */
public class LiveBroadcastSourseBean {
    private String name;
    private String number;
    private String score;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getScore() {
        return score;
    }

    public static class ProductsBean {
        private String name;
        private String duration;

        public String getName() {
            return name;
        }

        public String getDuration() {
            return duration;
        }
    }
}
