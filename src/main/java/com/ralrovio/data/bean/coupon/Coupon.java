/*
 * A coupon whose server data is read through getters, with one local flag, checked, as the only
 * mutable field.
 */
package com.ralrovio.data.bean.coupon;

/**
 * A coupon of the user (type 3 is a red packet); checked is the local selection while editing.
 */
public class Coupon {
    private int id;
    private int type;
    private String title;
    /**
     * The price stays a string; totals need parsing first.
     */
    private String price;
    private String start_time;
    private String end_time;
    /**
     * An int flag; its values are not defined here.
     */
    private int overdue;
    /**
     * Defaults to false, so each coupon starts unselected.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getOverdue() {
        return overdue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
