/*
 * Holds one page of Q&A questions as QAQuestionBean items, with total counting all pages.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A page of Q&A questions.
 */
public class QAQuestionListBean {
    private int total;
    private List<QAQuestionBean> questions;

    public int getTotal() {
        return total;
    }

    public List<QAQuestionBean> getQuestions() {
        return questions;
    }
}
