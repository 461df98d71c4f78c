/*
 * Pairs two int status fields, type and is_report, with a TimePaperBean describing the paper: id,
 * name, time window, scores, duration and description. The class has no setters and no logic;
 * callers decide what each status value means.
 */
package com.ralrovio.data.bean;

/**
 * Introduction of a timed mock exam: the paper, the user's state (type) and whether a report
 * exists.
 */
public class TimeExamBriefBean {
    private int type;
    /**
     * An int flag, not a boolean; no values are defined here.
     */
    private int is_report;
    private TimePaperBean time_paper;

    public int getType() {
        return type;
    }

    public int getIs_report() {
        return is_report;
    }

    public TimePaperBean getTime_paper() {
        return time_paper;
    }

    public static class TimePaperBean {
        private int id;
        private String name;
        /**
         * Another int flag; this class gives it no meaning.
         */
        private int available;
        private String start_time;
        private String end_time;
        /**
         * score and pass_score are strings, so a pass check needs both parsed first.
         */
        private String score;
        private String pass_score;
        /**
         * Held as an int while exam_number is a string; mixing the two needs conversion.
         */
        private int exam_time;
        private String exam_number;
        private String description;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getAvailable() {
            return available;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getScore() {
            return score;
        }

        public String getPass_score() {
            return pass_score;
        }

        public int getExam_time() {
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
