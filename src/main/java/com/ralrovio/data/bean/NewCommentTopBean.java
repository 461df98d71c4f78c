package com.ralrovio.data.bean;

import java.util.List;

/**
 * The top comments of a question and their total count.
 */
public class NewCommentTopBean {
    private List<CommentBean> data;
    private int total;

    public List<CommentBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
