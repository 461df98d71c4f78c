/*
 * Serializable pair of a time string and its text, readable only through getters.
 */
package com.ralrovio.alivcplayer.bean;

import java.io.Serializable;

/**
 * 打点信息
 */
public class DotBean implements Serializable {
    private String time;
    private String content;


    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
