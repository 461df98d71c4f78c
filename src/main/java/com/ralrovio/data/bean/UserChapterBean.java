package com.ralrovio.data.bean;

import java.util.List;

/**
 * A chapter of the user's wrong, favourite or note lists with its child chapters.
 */
public class UserChapterBean {
    private String id;
    private String title;
    private String total;
    private List<UserChapterBean> child;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public List<UserChapterBean> getChild() {
        return child;
    }
}
