/*
 * Holds one of the user's comments with ids, the commenting and replied-to users as
 * CommentUserBean, text, an image, flags and counters, and the SubjectSimpleBean question it
 * belongs to. Only support, is_liked and totle have setters. A shown item can be updated in place
 * on those three, while the rest stay as filled.
 */
package com.ralrovio.data.bean;

/**
 * One of the user's own comments with the question it belongs to.
 */
public class MyQuestionBean {
    private int id;
    private int user_id;
    private int question_id;
    private int reply_id;
    /**
     * comment and reply share the CommentUserBean type, so both expose an id, nickname and avatar.
     */
    private CommentUserBean comment;
    private CommentUserBean reply;
    private String content;
    private String created_at;
    /**
     * img is a single string, not a list.
     */
    private String img;
    private int official;
    private int top;
    private int type;
    private int support;
    private int is_liked;
    /**
     * totle is spelled this way and is read and written only through getTotle and setTotle.
     */
    private int totle;
    /** 1 when the asker has closed the question to replies. */
    private int status;
    private SubjectSimpleBean question;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public int getReply_id() {
        return reply_id;
    }

    public CommentUserBean getComment() {
        return comment;
    }

    public CommentUserBean getReply() {
        return reply;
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

    public int getOfficial() {
        return official;
    }

    public int getTop() {
        return top;
    }

    public int getType() {
        return type;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getTotle() {
        return totle;
    }

    public void setTotle(int totle) {
        this.totle = totle;
    }

    public int getStatus() {
        return status;
    }

    public SubjectSimpleBean getQuestion() {
        return question;
    }
}
