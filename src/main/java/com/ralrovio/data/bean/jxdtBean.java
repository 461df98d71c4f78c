package com.ralrovio.data.bean;

/**
 * Where the user last stopped in the chapter tree.
 */
public class jxdtBean {
    private String chapter_id;
    private String piece_id;
    private String cap_question_id;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getPiece_id() {
        return piece_id;
    }

    public String getCap_question_id() {
        return cap_question_id;
    }
}
