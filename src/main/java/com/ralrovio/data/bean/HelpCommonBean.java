/*
 * Holds an id with name, title and content strings for a help entry. There are only getters, so
 * nothing here changes it.
 */
package com.ralrovio.data.bean;

/**
 * A help article (or category) with its text.
 */
public class HelpCommonBean {
    private int id;
    private String name;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
