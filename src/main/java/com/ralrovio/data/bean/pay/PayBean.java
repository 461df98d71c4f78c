/*
 * Carries four order strings between Android components by flattening them into a Parcel.
 * writeToParcel writes them in a fixed order, the Parcel constructor reads them back in the same
 * order, and CREATOR ties the two together. The public empty constructor leaves all four fields
 * null, and nothing here sets them afterwards.
 */
package com.ralrovio.data.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A generated order of the old pay screen: pay is the Alipay order string or the WeChat JSON;
 * price, duration and order_no feed the red packet.
 */
public class PayBean implements Parcelable {
    private String pay;
    private String price;
    private String duration;
    private String order_no;

    public PayBean() {
    }

    public String getPay() {
        return pay;
    }

    public String getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }

    public String getOrder_no() {
        return order_no;
    }

    /**
     * Reads pay, price, duration and order_no in exactly the order writeToParcel writes them;
     * reordering either side silently moves values into the wrong fields.
     */
    protected PayBean(Parcel in) {
        this.pay = in.readString();
        this.price = in.readString();
        this.duration = in.readString();
        this.order_no = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pay);
        dest.writeString(this.price);
        dest.writeString(this.duration);
        dest.writeString(this.order_no);
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<PayBean> CREATOR = new Creator<PayBean>() {
        @Override
        public PayBean createFromParcel(Parcel source) {
            return new PayBean(source);
        }

        @Override
        public PayBean[] newArray(int size) {
            return new PayBean[size];
        }
    };
}
