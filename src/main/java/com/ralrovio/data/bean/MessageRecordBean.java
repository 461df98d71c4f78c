package com.ralrovio.data.bean;

/**
 * A message record: one notice of a kind (type), with an optional link; checkBox is the local
 * selection mark of the notice list's edit mode.
 */
public class MessageRecordBean {
    private int id;
    private int type;
    private String title;
    private String content;
    private String url;
    private String created_at;
    private boolean checkBox;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }
}
