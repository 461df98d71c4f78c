/*
 * Pairs a list of AnswerExamBean entries with one RedbagBean, matching the questions and redbag
 * keys in the sample payload. It has only getters and setters and is not Parcelable.
 */
package com.ralrovio.data.bean;

import java.util.List;

public class SubmitExamBean {

    /**
     * questions : [{"id":"5717","user_answer":"2","status":"1"}]
     * redbag : {"id":325,"ybm_id":"142","money":"100.00","total":10,"status":1,"type":2,"created_at":"2018-08-11 20:06:02","updated_at":"2018-08-11 20:06:02","deleted_at":null}
     */

    private List<AnswerExamBean> questions;
    private RedbagBean redbag;

    public List<AnswerExamBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<AnswerExamBean> questions) {
        this.questions = questions;
    }

    public RedbagBean getRedbag() {
        return redbag;
    }

    public void setRedbag(RedbagBean redbag) {
        this.redbag = redbag;
    }
}
