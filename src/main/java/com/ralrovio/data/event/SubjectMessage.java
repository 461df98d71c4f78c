/*
 * Event object holding a single subject bean, which is set at construction and can be replaced
 * through the setter; it has no other state.
 */
package com.ralrovio.data.event;

import com.ralrovio.data.bean.SubjectBean;

public class SubjectMessage {
    private SubjectBean mSubjectBean;

    public SubjectMessage(SubjectBean bean) {
        mSubjectBean = bean;
    }

    public SubjectBean getSubjectBean() {
        return mSubjectBean;
    }

    public void setSubjectBean(SubjectBean subjectBean) {
        mSubjectBean = subjectBean;
    }
}
