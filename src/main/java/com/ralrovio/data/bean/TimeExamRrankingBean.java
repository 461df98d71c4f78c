/*
 * Splits a ranking into MyBean, holding the user's rank and score, and a list of ListBean entries,
 * each a score plus a StudentBean with nickname and avatar.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Ranking of a mock exam: the user's own entry and the list.
 */
public class TimeExamRrankingBean {
    private MyBean my;
    private List<ListBean> list;

    public MyBean getMy() {
        return my;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class MyBean {
        /**
         * rank is an int while every score is a string, so sorting by score needs parsing.
         */
        private int rank;
        private String score;

        public int getRank() {
            return rank;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * Entries carry no rank of their own; a position can only come from list order.
     */
    public static class ListBean {
        private String score;
        private StudentBean student;

        public String getScore() {
            return score;
        }

        public StudentBean getStudent() {
            return student;
        }
    }

    public static class StudentBean {
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
