package com.ralrovio.data.bean;

/**
 * A row of the Mine tab: label, icon and an optional red-dot count.
 */
public class MineItemBean {
    private String name;
    private int resId;
    private int dotNum;

    public MineItemBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getDotNum() {
        return dotNum;
    }
}
