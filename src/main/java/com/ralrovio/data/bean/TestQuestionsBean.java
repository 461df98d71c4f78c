/*
 * Carries one question set: ids for the chapter and cap question, position counters kept as
 * strings, a CapBean with a shared stem and difficulty, and the list of ChoiceQuestionsBean
 * questions. All members are getters.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A question set (wrong, favourite, notes, random, case) as the server sends it.
 */
public class TestQuestionsBean {
    private int chapter_id;
    private int cap_question_id;
    /**
     * curr, number and total are strings, so comparing or adding them needs parsing first.
     */
    private String curr;
    private String practice_record_id;
    private String number;
    private String total;
    private CapBean cap;
    private List<ChoiceQuestionsBean> questions;

    public int getChapter_id() {
        return chapter_id;
    }

    public int getCap_question_id() {
        return cap_question_id;
    }

    public String getCurr() {
        return curr;
    }

    public String getPractice_record_id() {
        return practice_record_id;
    }

    public String getNumber() {
        return number;
    }

    public String getTotal() {
        return total;
    }

    public CapBean getCap() {
        return cap;
    }

    public List<ChoiceQuestionsBean> getQuestions() {
        return questions;
    }

    public static class CapBean {
        private int id;
        private String stem;
        /**
         * Difficulty is a string, not a number; no scale is enforced here.
         */
        private String difficult;

        public int getId() {
            return id;
        }

        public String getStem() {
            return stem;
        }

        public String getDifficult() {
            return difficult;
        }
    }
}
