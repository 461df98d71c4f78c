package com.ralrovio.data.bean.order;

/**
 * A member of a group purchase.
 */
public class Participate {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
