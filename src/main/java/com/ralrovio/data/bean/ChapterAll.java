/*
 * Pairs the list of ChapterBean items with one JxdtBean, and parcels them as a typed list first
 * and then a nested Parcelable, in that order in both directions.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterAll implements Parcelable {
    /**
     * Gson binds the JSON key "chapters" to the field list, so the Java name and the JSON name
     * differ.
     */
    @SerializedName("chapters")
    private List<ChapterBean> list;
    private JxdtBean jxdt;

    public List<ChapterBean> getList() {
        return list;
    }

    public void setList(List<ChapterBean> list) {
        this.list = list;
    }

    public JxdtBean getJxdt() {
        return jxdt;
    }

    public void setJxdt(JxdtBean jxdt) {
        this.jxdt = jxdt;
    }

    public ChapterAll() {

    }

    protected ChapterAll(Parcel in) {
        list = in.createTypedArrayList(ChapterBean.CREATOR);
        // readParcelable needs JxdtBean's class loader to locate its CREATOR; a jxdt written as
        // null comes back null.
        jxdt = in.readParcelable(JxdtBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeParcelable(jxdt, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChapterAll> CREATOR = new Creator<ChapterAll>() {
        @Override
        public ChapterAll createFromParcel(Parcel in) {
            return new ChapterAll(in);
        }

        @Override
        public ChapterAll[] newArray(int size) {
            return new ChapterAll[size];
        }
    };
}
