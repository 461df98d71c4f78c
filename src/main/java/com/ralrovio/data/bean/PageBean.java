package com.ralrovio.data.bean;

import java.util.List;

/**
 * One page of chapter questions.
 */
public class PageBean {
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }
}
