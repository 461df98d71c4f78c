/*
 * Carries one pay-group record (a pay string, an int order_id and a float price) across Android
 * Parcels. The protected constructor rebuilds an instance by reading the three fields in the same
 * order that writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.ralrovio.data.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class PayGroupBean implements Parcelable {
    private String pay;
    private int order_id;
    private float price;

    /**
     * Reads must mirror the writeToParcel order of string, int, then float. Swapping any two
     * shifts every later value and corrupts the rebuilt object.
     */
    protected PayGroupBean(Parcel in) {
        pay = in.readString();
        order_id = in.readInt();
        price = in.readFloat();
    }

    public static final Creator<PayGroupBean> CREATOR = new Creator<PayGroupBean>() {
        @Override
        public PayGroupBean createFromParcel(Parcel in) {
            return new PayGroupBean(in);
        }

        @Override
        public PayGroupBean[] newArray(int size) {
            return new PayGroupBean[size];
        }
    };

    public String getPay() {
        return pay;
    }
    public void setPay(String pay) {
        this.pay = pay;
    }
    public int getOrder_id() {
        return order_id;
    }
    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
    public float getPrice() {
        return price;
    }
    public void setPrice(float price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes pay, order_id and price in that order. Any added field must go in the same position
     * here and in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pay);
        dest.writeInt(order_id);
        dest.writeFloat(price);
    }
}
