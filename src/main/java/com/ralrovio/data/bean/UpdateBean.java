/*
 * Holds two strings, a download address and an update message, and lets Android pass them between
 * components as a Parcelable. The constructor that reads a Parcel must read the fields in exactly
 * the order writeToParcel writes them.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateBean implements Parcelable {
    private String downAppUrl;
    private String updateMsg;

    public String getDownAppUrl() {
        return downAppUrl;
    }

    public void setDownAppUrl(String downAppUrl) {
        this.downAppUrl = downAppUrl;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is downAppUrl then updateMsg, and the Parcel constructor reads in this
        // same order, so reordering only one side swaps the two values.
        dest.writeString(this.downAppUrl);
        dest.writeString(this.updateMsg);
    }

    public UpdateBean() {
    }

    protected UpdateBean(Parcel in) {
        this.downAppUrl = in.readString();
        this.updateMsg = in.readString();
    }

    public static final Parcelable.Creator<UpdateBean> CREATOR = new Parcelable.Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel source) {
            return new UpdateBean(source);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };
}
