/*
 * Holds one mixed exam through getter and setter pairs with no logic of its own; the choice and
 * case sections are separate objects, each with its own question list and current id.
 */
package com.ralrovio.data.bean;

/**
 * A mixed exam as the answer screen uses it: record id, type (0 choice first), elapsed time and
 * both sections.
 */
public class ALFXQuestionBean {
    private String exam_record_id;
    /**
     * An unset type reads as the int default 0, which is the choice-first case.
     */
    private int type;
    /**
     * Kept as text, so any arithmetic on the time needs parsing first.
     */
    private String time;
    private ALFXChoiceBean choice;
    private ALFXSubjectiveBean subjective;

    public String getExam_record_id() {
        return exam_record_id;
    }

    public void setExam_record_id(String exam_record_id) {
        this.exam_record_id = exam_record_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ALFXChoiceBean getChoice() {
        return choice;
    }

    public void setChoice(ALFXChoiceBean choice) {
        this.choice = choice;
    }

    public ALFXSubjectiveBean getSubjective() {
        return subjective;
    }

    public void setSubjective(ALFXSubjectiveBean subjective) {
        this.subjective = subjective;
    }
}
