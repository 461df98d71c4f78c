/*
 * Holds two string lists, use and bag, and makes them Parcelable. writeToParcel writes each list
 * with writeStringList, and the Parcel constructor rebuilds each one with createStringArrayList,
 * in the same order.
 */
package com.ralrovio.data.bean.course.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Choice implements Parcelable{

    List<String> use;
    List<String> bag;

    public List<String> getUse() {
        return use;
    }

    public void setUse(List<String> use) {
        this.use = use;
    }

    public List<String> getBag() {
        return bag;
    }

    public void setBag(List<String> bag) {
        this.bag = bag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.use);
        dest.writeStringList(this.bag);
    }

    public Choice() {
    }

    /**
     * Reads use before bag to mirror the write order; a list written as null comes back null, and
     * a non-null one comes back as a new ArrayList.
     */
    protected Choice(Parcel in) {
        this.use = in.createStringArrayList();
        this.bag = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Choice> CREATOR = new Parcelable.Creator<Choice>() {
        @Override
        public Choice createFromParcel(Parcel source) {
            return new Choice(source);
        }

        @Override
        public Choice[] newArray(int size) {
            return new Choice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
