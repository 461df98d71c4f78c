/*
 * Holds a start and an end time as longs and can travel in an Android Parcel; the Parcel
 * constructor reads the two values in the same order writeToParcel writes them.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordTimeBean implements Parcelable {
    private long timeStart;// 开始时间
    private long timeEnd;// 结束时间

    /**
     * There is no check that timeStart is at most timeEnd; any pair is stored as given.
     */
    public RecordTimeBean(long timeStart, long timeEnd) {
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    protected RecordTimeBean(Parcel in) {
        timeStart = in.readLong();
        timeEnd = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeStart);
        dest.writeLong(timeEnd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel rebuilds each instance through the protected Parcel constructor.
     */
    public static final Creator<RecordTimeBean> CREATOR = new Creator<RecordTimeBean>() {
        @Override
        public RecordTimeBean createFromParcel(Parcel in) {
            return new RecordTimeBean(in);
        }

        @Override
        public RecordTimeBean[] newArray(int size) {
            return new RecordTimeBean[size];
        }
    };

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    @Override
    public String toString() {
        // Joins the two numbers with a colon; for example, start 1000 and end 2500 give
        // "1000:2500".
        return timeStart + ":" + timeEnd;
    }

}
