/*
 * Holds one page of the user's own Q&A questions and the total across pages. Each entry has the
 * fields of QAMyMessageBean.MessagesBean minus question_id, question_title and the selection flag,
 * but is a separate class, so one cannot stand in for the other.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A page of the user's Q&A questions.
 */
public class QAMyQuestionBean {
    private int total;
    private List<QuestionsBean> questions;

    public int getTotal() {
        return total;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * Shares its simple name with the top-level QuestionsBean that PageBean uses, so code in this
     * package meaning this one must write QAMyQuestionBean.QuestionsBean.
     */
    public static class QuestionsBean {
        private int id;
        private int platform_id;
        private int subject_id;
        private String subjectaliax;
        private String title;
        private String img;
        private String reject;
        private String time;
        /**
         * Raw int; no meaning is attached to its values here.
         */
        private int status;

        public int getId() {
            return id;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubjectaliax() {
            return subjectaliax;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getReject() {
            return reject;
        }

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }
    }
}
