/*
 * Holds one page of CommentBean entries with the current and last page numbers. There are only
 * getters, so values are filled from outside these methods.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * One page of question comments.
 */
public class CurriculumCommentListBean {
    private int current_page;
    private int last_page;
    private List<CommentBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<CommentBean> getData() {
        return data;
    }
}
