package com.ralrovio.data.bean;

import java.util.List;

/**
 * A page of message records: the records of the requested page and the number of the last page.
 */
public class MessageRecordListBean {
    private int current_page;
    private int last_page;
    private List<MessageRecordBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<MessageRecordBean> getData() {
        return data;
    }
}
