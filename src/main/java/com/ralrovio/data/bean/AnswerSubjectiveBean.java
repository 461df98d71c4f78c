/*
 * A plain holder of one case-question answer with getter and setter pairs; every field is a
 * String, so any unset one stays null.
 */
package com.ralrovio.data.bean;

/**
 * One case-question answer sent with an exam submission.
 */
public class AnswerSubjectiveBean {
    private String question_id;
    /**
     * A String here, while AnswerExamBean holds the same name as an int, so code copying between
     * the two must convert.
     */
    private String cap_question_id;
    /**
     * Not present in AnswerExamBean; it travels only with case answers.
     */
    private String question_type_id;
    private String answer;
    private String judgment;
    private String vague;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getCap_question_id() {
        return cap_question_id;
    }

    public void setCap_question_id(String cap_question_id) {
        this.cap_question_id = cap_question_id;
    }

    public String getQuestion_type_id() {
        return question_type_id;
    }

    public void setQuestion_type_id(String question_type_id) {
        this.question_type_id = question_type_id;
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
}
