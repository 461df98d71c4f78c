package com.ralrovio.data.bean;

/**
 * A teacher shown on a course card.
 */
public class TeacherBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
