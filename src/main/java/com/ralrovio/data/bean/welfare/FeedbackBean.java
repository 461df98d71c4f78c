package com.ralrovio.data.bean.welfare;

/**
 * A feedback the user sent and the reply to it; image is a JSON list of PhotoBean. checkBox is the
 * local selection.
 */
public class FeedbackBean {
    private int id;
    private String content;
    private String created_at;
    private String image;
    private String reply;
    private boolean checkBox;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getImage() {
        return image;
    }

    public String getReply() {
        return reply;
    }

    public boolean isCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }
}
