/*
 * Holds four plain values describing one printed question, either through the full constructor or
 * through setters after the empty one. No value is checked or derived, and every getter returns
 * what was last stored.
 */
package com.ralrovio.data.bean.questionbank;

/**
 * Records that a wrong question was printed, per platform and subject. uuid is a boxed Long so it
 * can stay null.
 */
public class PrintRecordBeanDB {
    private Long uuid;
    /**
     * The int ids default to 0 after the empty constructor, unlike uuid, which stays null.
     */
    private int platform_id;
    private int subject_id;
    private int question_id;

    public PrintRecordBeanDB() {
    }

    /**
     * Takes its arguments in field order; the three adjacent ints can be swapped without a compile
     * error.
     */
    public PrintRecordBeanDB(Long uuid, int platform_id, int subject_id, int question_id) {
        this.uuid = uuid;
        this.platform_id = platform_id;
        this.subject_id = subject_id;
        this.question_id = question_id;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }
}
