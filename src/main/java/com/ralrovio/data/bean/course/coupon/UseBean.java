/*
 * A coupon choice that can travel in a Parcel. Each of its two booleans is written as one byte, 1
 * for true and 0 for false, and read back as true for any non-zero byte. Only selected has a
 * setter, so used stays as first read.
 */
package com.ralrovio.data.bean.course.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon that can be applied to an order; used marks one that already is, selected the local
 * choice.
 */
public class UseBean implements Parcelable {
    private String title;
    private String price;
    private String end_time;
    private boolean used;
    private boolean selected;

    /**
     * Leaves the strings null and both flags false.
     */
    public UseBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads in the order writeToParcel writes: three strings, then used, then selected.
     */
    protected UseBean(Parcel in) {
        this.title = in.readString();
        this.price = in.readString();
        this.end_time = in.readString();
        // Each flag travels as a byte, so any non-zero value counts as true.
        this.used = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeString(this.end_time);
        dest.writeByte(this.used ? (byte) 1 : (byte) 0);
        // selected is parcelled too, so the receiving side sees the same choice.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<UseBean> CREATOR = new Creator<UseBean>() {
        @Override
        public UseBean createFromParcel(Parcel source) {
            return new UseBean(source);
        }

        @Override
        public UseBean[] newArray(int size) {
            return new UseBean[size];
        }
    };
}
