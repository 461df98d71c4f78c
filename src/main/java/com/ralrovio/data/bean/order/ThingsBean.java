package com.ralrovio.data.bean.order;

/**
 * A bought item of an order with its validity (type 1 course, 2 class; 3 shows no validity).
 */
public class ThingsBean {
    private int type;
    private String name;
    private String start_time;
    private String end_time;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
