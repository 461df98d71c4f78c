package com.ralrovio.data.bean;

public class MessageExtBean {
    /**
     * Package-private field, so classes in com.ralrovio.data.bean can read it directly.
     */
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
