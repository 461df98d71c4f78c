package com.ralrovio.data.bean;

import java.util.List;

/**
 * Choice section of a mixed exam: its questions and the current question id.
 */
public class ALFXChoiceBean {
    private String curr;
    private List<QuestionsBean> questions;

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }
}
