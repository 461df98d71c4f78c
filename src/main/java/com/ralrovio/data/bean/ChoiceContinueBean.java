/*
 * Carries a stopped practice back to the screen; the record fields have only getters, while each
 * answer-card entry can have its answer and judgment changed in place.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Where a chapter practice stopped: record id, position, total and the answer card.
 */
public class ChoiceContinueBean {
    /**
     * Unset int fields read as 0 and unset lists as null, so the questions and the answer card
     * must be checked for null before iterating.
     */
    private String curr;
    private int chapter_id;
    private int practice_record_id;
    private int number;
    private int total;
    private List<ChoiceQuestionsBean> questions;
    private List<UserAnswerBean> useranswer;

    public String getCurr() {
        return curr;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getPractice_record_id() {
        return practice_record_id;
    }

    public int getNumber() {
        return number;
    }

    public int getTotal() {
        return total;
    }

    public List<ChoiceQuestionsBean> getQuestions() {
        return questions;
    }

    public List<UserAnswerBean> getUseranswer() {
        return useranswer;
    }

    /**
     * The id has no setter, so an entry keeps its id while its answer and judgment are updated.
     */
    public static class UserAnswerBean {
        private String id;
        private String answer;
        private String judgment;

        public String getId() {
            return id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getJudgment() {
            return judgment;
        }

        public void setJudgment(String judgment) {
            this.judgment = judgment;
        }
    }
}
