package com.ralrovio.data.bean;

import java.util.ArrayList;

/**
 * Case section of a mixed exam: its cases and the current question id.
 */
public class ALFXSubjectiveBean {
    private String curr;
    private ArrayList<QuestionsCaseBean> questions;

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public ArrayList<QuestionsCaseBean> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionsCaseBean> questions) {
        this.questions = questions;
    }
}
