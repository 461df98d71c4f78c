/*
 * Wraps one ExamBean with a paper's score, pass score, time, question count and description.
 */
package com.ralrovio.data.bean;

/**
 * Introduction of a paper before it is started.
 */
public class IntroductionBean {
    private ExamBean exam;

    public ExamBean getExam() {
        return exam;
    }

    /**
     * All five values are strings, so score comparisons or time arithmetic need parsing first.
     */
    public static class ExamBean {
        private String score;
        private String pass_score;
        private String exam_time;
        private String exam_number;
        private String description;

        public String getScore() {
            return score;
        }

        public String getPass_score() {
            return pass_score;
        }

        public String getExam_time() {
            return exam_time;
        }

        public String getExam_number() {
            return exam_number;
        }

        public String getDescription() {
            return description;
        }
    }
}
