/*
 * Holds a list of QuestionDataBean rows, each giving answer statistics for one subject_id of a
 * student and platform. Counts are ints and the rate is a String; no method derives one value from
 * another, so the list's order and contents are exactly what was set.
 */
package com.ralrovio.data.bean;

import java.util.List;

public class StudyProblemDateBean {

    /**
     * May be null, and getQuestion_data returns this same list reference, so callers check for
     * null and any edit made through it changes this bean.
     */
    private List<QuestionDataBean> question_data;

    public List<QuestionDataBean> getQuestion_data() {
        return question_data;
    }

    public void setQuestion_data(List<QuestionDataBean> question_data) {
        this.question_data = question_data;
    }

    /**
     * Static nested class; every int field defaults to 0 and both Strings to null until set.
     */
    public static class QuestionDataBean {
        private int id;
        private int student_id;
        private int platform_id;
        private int subject_id;
        /**
         * total_answer_question, total_rig_question and total_err_question are separate fields, so
         * 10 answered with 7 right shows 3 wrong only if the caller also sets that.
         */
        private int total_answer_question;
        private int choice_num;
        private int total_rig_question;
        private int total_err_question;
        private int case_num;
        private String subject_name;
        /**
         * The rate is kept as text rather than computed, and it is not recalculated when
         * total_rig_question or total_answer_question change.
         */
        private String total_rig_rates;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public int getTotal_answer_question() {
            return total_answer_question;
        }

        public void setTotal_answer_question(int total_answer_question) {
            this.total_answer_question = total_answer_question;
        }

        public int getChoice_num() {
            return choice_num;
        }

        public void setChoice_num(int choice_num) {
            this.choice_num = choice_num;
        }

        public int getTotal_rig_question() {
            return total_rig_question;
        }

        public void setTotal_rig_question(int total_rig_question) {
            this.total_rig_question = total_rig_question;
        }

        public int getTotal_err_question() {
            return total_err_question;
        }

        public void setTotal_err_question(int total_err_question) {
            this.total_err_question = total_err_question;
        }

        public int getCase_num() {
            return case_num;
        }

        public void setCase_num(int case_num) {
            this.case_num = case_num;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public String getTotal_rig_rates() {
            return total_rig_rates;
        }

        public void setTotal_rig_rates(String total_rig_rates) {
            this.total_rig_rates = total_rig_rates;
        }
    }

}
