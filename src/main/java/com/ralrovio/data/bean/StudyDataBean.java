/*
 * Wraps one DataBean of study statistics under data, read as getData() and then a DataBean getter.
 * Every statistic, counts and rates alike, is kept as a String, so a caller doing arithmetic must
 * parse it and handle null or non-numeric text itself.
 */
package com.ralrovio.data.bean;

public class StudyDataBean {

    /**
     * Null until setData runs, and getData supplies no default, so callers check it before reading
     * any statistic.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built on its own; its eleven String fields are all null by
     * default.
     */
    public static class DataBean {

        private String total_study_time;
        private String total_study_day;
        private String total_watch_day;
        /**
         * StudyProblemDateBean.QuestionDataBean holds the same answer counts as ints, so values
         * moved between the two beans need converting.
         */
        private String total_answer_question;
        private String choice_num;
        private String case_num;
        private String total_err_question;
        private String total_rig_question;
        /**
         * Stored as text, not computed from total_rig_question and total_answer_question; nothing
         * here keeps them consistent.
         */
        private String total_rig_rates;
        private String study_avg_time;
        /**
         * is_buy is a String here, while GoodsSubsetBean holds is_buy as an int, so the same name
         * does not share a type across beans.
         */
        private String is_buy;

        public String getTotal_study_time() {
            return total_study_time;
        }

        public void setTotal_study_time(String total_study_time) {
            this.total_study_time = total_study_time;
        }

        public String getTotal_study_day() {
            return total_study_day;
        }

        public void setTotal_study_day(String total_study_day) {
            this.total_study_day = total_study_day;
        }

        public String getTotal_watch_day() {
            return total_watch_day;
        }

        public void setTotal_watch_day(String total_watch_day) {
            this.total_watch_day = total_watch_day;
        }

        public String getTotal_answer_question() {
            return total_answer_question;
        }

        public void setTotal_answer_question(String total_answer_question) {
            this.total_answer_question = total_answer_question;
        }

        public String getChoice_num() {
            return choice_num;
        }

        public void setChoice_num(String choice_num) {
            this.choice_num = choice_num;
        }

        public String getCase_num() {
            return case_num;
        }

        public void setCase_num(String case_num) {
            this.case_num = case_num;
        }

        public String getTotal_err_question() {
            return total_err_question;
        }

        public void setTotal_err_question(String total_err_question) {
            this.total_err_question = total_err_question;
        }

        public String getTotal_rig_question() {
            return total_rig_question;
        }

        public void setTotal_rig_question(String total_rig_question) {
            this.total_rig_question = total_rig_question;
        }

        public String getTotal_rig_rates() {
            return total_rig_rates;
        }

        public void setTotal_rig_rates(String total_rig_rates) {
            this.total_rig_rates = total_rig_rates;
        }

        public String getStudy_avg_time() {
            return study_avg_time;
        }

        public void setStudy_avg_time(String study_avg_time) {
            this.study_avg_time = study_avg_time;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }
    }
}
