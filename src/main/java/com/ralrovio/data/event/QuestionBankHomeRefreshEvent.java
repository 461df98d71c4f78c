/*
 * Carries one String, questionBankType, stored as given so null is accepted; the field has package
 * access, so package code can bypass the setter.
 */
package com.ralrovio.data.event;

public class QuestionBankHomeRefreshEvent {

     String questionBankType;


    public QuestionBankHomeRefreshEvent(String questionBankType) {
        this.questionBankType = questionBankType;
    }

    public String getQuestionBankType() {
        return questionBankType;
    }

    public void setQuestionBankType(String questionBankType) {
        this.questionBankType = questionBankType;
    }
}
