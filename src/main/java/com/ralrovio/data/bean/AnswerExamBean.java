/*
 * A plain holder of one choice answer with getter and setter pairs; every field is text except
 * cap_question_id, which is an int.
 */
package com.ralrovio.data.bean;

/**
 * One choice answer sent with an exam or practice submission.
 */
public class AnswerExamBean {
    private String question_id;
    /**
     * Being an int, an unset value reads as 0 rather than null, unlike the String cap_question_id
     * in AnswerSubjectiveBean.
     */
    private int cap_question_id;
    private String answer;
    /**
     * judgment, vague and accuracy are kept as strings, so their values are not checked here.
     */
    private String judgment;
    private String vague;
    private String accuracy;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public int getCap_question_id() {
        return cap_question_id;
    }

    public void setCap_question_id(int cap_question_id) {
        this.cap_question_id = cap_question_id;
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

    public String getVague() {
        return vague;
    }

    public void setVague(String vague) {
        this.vague = vague;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}
