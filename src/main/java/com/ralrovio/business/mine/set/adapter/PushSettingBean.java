/*
 * Holds one push setting row in plain fields: the project, a message type, a title and content
 * text, and an on/off state. Project, title and state have setters, while type and content are
 * only read here.
 */
package com.ralrovio.business.mine.set.adapter;

/**
 * A push switch (state 1 on) of a message type within a project.
 */
public class PushSettingBean {
    private String project;
    private int type;
    private String title;
    private String content;
    private int state;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
