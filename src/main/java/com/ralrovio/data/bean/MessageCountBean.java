/*
 * Holds three int message counters with plain getters and setters; any counter that is never set
 * stays 0.
 */
package com.ralrovio.data.bean;

/**
 * Describe：消息的数量
 */

public class MessageCountBean {
    //题库反馈
    private int my_tucao;
    //我的提问
    private int my_questions;
    //其他消息
    private int other_message;

    public int getMy_tucao() {
        return my_tucao;
    }

    public void setMy_tucao(int my_tucao) {
        this.my_tucao = my_tucao;
    }

    public int getMy_questions() {
        return my_questions;
    }

    public void setMy_questions(int my_questions) {
        this.my_questions = my_questions;
    }

    public int getOther_message() {
        return other_message;
    }

    public void setOther_message(int other_message) {
        this.other_message = other_message;
    }
}
