/*
 * Event object that pairs a subject bean with a boxed case position. The constructor sets both
 * values, and each one can later be replaced through its own setter.
 */
package com.ralrovio.data.event;

import com.ralrovio.data.bean.SubjectBean;

/**
 * 案例里面刷新题目
 */
public class SubjectCaseMessage {
    private SubjectBean mSubjectBean;
    /**
     * This is a boxed Integer, so it may be null, and unboxing a null into an int would throw.
     */
    private Integer casePosition;

    public SubjectCaseMessage(SubjectBean bean, Integer position) {
        mSubjectBean = bean;
        casePosition = position;
    }

    public Integer getCasePosition() {
        return casePosition;
    }

    public void setCasePosition(Integer casePosition) {
        this.casePosition = casePosition;
    }

    public SubjectBean getSubjectBean() {
        return mSubjectBean;
    }

    public void setSubjectBean(SubjectBean subjectBean) {
        mSubjectBean = subjectBean;
    }
}
