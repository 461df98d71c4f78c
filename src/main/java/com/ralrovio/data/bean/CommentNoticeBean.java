package com.ralrovio.data.bean;

/**
 * A reply to one of the user's comments: who replied, what, when, and the comment answered.
 */
public class CommentNoticeBean {
    private CommentUserBean comment;
    private String content;
    private String created_at;
    private String img;
    private CommentBean answer;

    public CommentUserBean getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getImg() {
        return img;
    }

    public CommentBean getAnswer() {
        return answer;
    }
}
