/*
 * Holds one page of comment notices; comparing current_page with last_page tells whether another
 * page follows.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * One page of comment notices.
 */
public class QuestionAnswerBean {
    private int current_page;
    private int last_page;
    private List<CommentNoticeBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<CommentNoticeBean> getData() {
        return data;
    }
}
