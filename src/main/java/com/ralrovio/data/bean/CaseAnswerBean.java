package com.ralrovio.data.bean;

/**
 * EventBus event carrying the text typed on the case answer editor.
 */
public class CaseAnswerBean {
    private String answer;

    public CaseAnswerBean(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
