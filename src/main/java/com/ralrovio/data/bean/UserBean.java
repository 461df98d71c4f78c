/*
 * Holds the profile fields of a signed-in user behind getters, plus setters for nickname, avatar,
 * unionid and openid, so those four can be updated in place while every other field stays as first
 * set.
 */
package com.ralrovio.data.bean;

/**
 * The signed-in user, kept as JSON in the preferences (loginUser). unionid/openid are 1 when WeChat
 * is bound.
 */
public class UserBean {
    private String id;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * A string, so any day arithmetic needs parsing first.
     */
    private String diff_day;
    /**
     * is_deny and is_study_data are int flags with no values defined here.
     */
    private int is_deny;
    private int is_study_data;
    private int unionid;
    private int openid;
    private int platform_id;
    /**
     * Kept next to platform_id; this class does not compare the two.
     */
    private int last_platform_id;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getDiff_day() {
        return diff_day;
    }

    public int getIs_deny() {
        return is_deny;
    }

    public int getIs_study_data() {
        return is_study_data;
    }

    public int getUnionid() {
        return unionid;
    }

    public void setUnionid(int unionid) {
        this.unionid = unionid;
    }

    public void setOpenid(int openid) {
        this.openid = openid;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public int getLast_platform_id() {
        return last_platform_id;
    }
}
