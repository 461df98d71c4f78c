/*
 * Bundles a CouponBean with a Choice and parcels them as nested Parcelable objects, coupon first
 * and choice second. Each nested object writes its own fields through its own writeToParcel.
 * Reading hands control to that class's CREATOR, so this class only has to keep the two in
 * matching order.
 */
package com.ralrovio.data.bean.course.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponChoiceBean implements Parcelable{

        private CouponBean coupon;
        private Choice choice;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public Choice getChoice() {
        return choice;
    }

    public void setChoice(Choice choice) {
        this.choice = choice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.coupon, flags);
        dest.writeParcelable(this.choice, flags);
    }

    public CouponChoiceBean() {
    }

    /**
     * Reads in write order and passes each nested class's loader so its CREATOR can be found; a
     * field written as null stays null.
     */
    protected CouponChoiceBean(Parcel in) {
        this.coupon = in.readParcelable(CouponBean.class.getClassLoader());
        this.choice = in.readParcelable(Choice.class.getClassLoader());
    }

    public static final Parcelable.Creator<CouponChoiceBean> CREATOR = new Parcelable.Creator<CouponChoiceBean>() {
        @Override
        public CouponChoiceBean createFromParcel(Parcel source) {
            return new CouponChoiceBean(source);
        }

        @Override
        public CouponChoiceBean[] newArray(int size) {
            return new CouponChoiceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
