/*
 * Wraps a single list of Exam2Bean under the field exam and holds no other state.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * 历年真题列表
 */
public class ExamListBean {
    private List<Exam2Bean> exam;

    public List<Exam2Bean> getExam() {
        return exam;
    }

    public void setExam(List<Exam2Bean> exam) {
        this.exam = exam;
    }
}
