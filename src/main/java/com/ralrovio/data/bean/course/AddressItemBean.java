/*
 * A read-only address that can pass between Android components as a Parcel. The Parcel constructor
 * reads the eight fields in the exact order writeToParcel writes them, ints and strings
 * interleaved, so adding or reordering a field needs the same change in both. Gson maps the JSON
 * key default onto defaultt.
 */
package com.ralrovio.data.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A delivery address; the region ids point into the province/city/county lists, defaultt 1 marks
 * the default.
 */
public class AddressItemBean implements Parcelable {
    private int id;
    private String name;
    private String phone;
    private int province_id;
    private int city_id;
    private int region_id;
    private String content;
    /**
     * Renamed because default is reserved; the annotation keeps the JSON key unchanged.
     */
    @SerializedName("default")
    private int defaultt;

    /**
     * Creates an empty instance; ints stay 0 and strings null.
     */
    public AddressItemBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getRegion_id() {
        return region_id;
    }

    public String getContent() {
        return content;
    }

    public int getDefaultt() {
        return defaultt;
    }

    /**
     * Protected, so outside this package and its subclasses instances come from CREATOR rather
     * than direct calls.
     */
    protected AddressItemBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.province_id = in.readInt();
        this.city_id = in.readInt();
        this.region_id = in.readInt();
        this.content = in.readString();
        // The last read must match the last write; any mismatch in order shifts every value after
        // it.
        this.defaultt = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeInt(this.province_id);
        dest.writeInt(this.city_id);
        dest.writeInt(this.region_id);
        dest.writeString(this.content);
        dest.writeInt(this.defaultt);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    public static final Creator<AddressItemBean> CREATOR = new Creator<AddressItemBean>() {
        @Override
        public AddressItemBean createFromParcel(Parcel source) {
            return new AddressItemBean(source);
        }

        @Override
        public AddressItemBean[] newArray(int size) {
            return new AddressItemBean[size];
        }
    };
}
