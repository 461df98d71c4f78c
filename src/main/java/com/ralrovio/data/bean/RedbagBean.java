/*
 * Holds one course coupon and lets it travel between Android components as a Parcelable. The
 * parcel constructor reads fields in the exact order writeToParcel writes them: id, six strings,
 * then drawed. Adding or reordering a field in one without the other shifts every later value.
 * drawed is the only field with a setter, so it can be changed after the coupon is taken.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The course coupon offered on a report: drawn once (drawed 1), shown with its category.
 */
public class RedbagBean implements Parcelable {
    private int id;
    private String hash;
    private String price;
    private String img;
    private String duration;
    private String category_name;
    private String category_image;
    private int drawed;

    /**
     * Declared explicitly because the protected parcel constructor would otherwise leave the class
     * without a no-argument one.
     */
    public RedbagBean() {
    }

    public int getId() {
        return id;
    }

    public String getHash() {
        return hash;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }

    public String getDuration() {
        return duration;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_image() {
        return category_image;
    }

    public int getDrawed() {
        return drawed;
    }

    public void setDrawed(int drawed) {
        this.drawed = drawed;
    }

    /**
     * Reached through CREATOR; writeString accepts null and readString gives null back, so null
     * strings survive the round trip.
     */
    protected RedbagBean(Parcel in) {
        this.id = in.readInt();
        this.hash = in.readString();
        this.price = in.readString();
        this.img = in.readString();
        this.duration = in.readString();
        this.category_name = in.readString();
        this.category_image = in.readString();
        this.drawed = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.hash);
        dest.writeString(this.price);
        dest.writeString(this.img);
        dest.writeString(this.duration);
        dest.writeString(this.category_name);
        dest.writeString(this.category_image);
        dest.writeInt(this.drawed);
    }

    /**
     * Android looks this static field up by name to rebuild the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<RedbagBean> CREATOR = new Creator<RedbagBean>() {
        @Override
        public RedbagBean createFromParcel(Parcel source) {
            return new RedbagBean(source);
        }

        @Override
        public RedbagBean[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new RedbagBean[size];
        }
    };
}
