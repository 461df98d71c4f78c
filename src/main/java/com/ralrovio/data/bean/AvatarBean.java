/*
 * Holds one avatar string, read and written through a plain getter and setter.
 */
package com.ralrovio.data.bean;

public class AvatarBean {
    String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
