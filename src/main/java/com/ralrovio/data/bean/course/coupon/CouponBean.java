/*
 * Pairs a CouponBeanInner with a list of UseBean items and parcels both. The inner object goes
 * through writeParcelable, which records its class so readParcelable can find
 * CouponBeanInner.CREATOR. The list goes through the typed-list calls, which use UseBean.CREATOR
 * and write no class name per item.
 */
package com.ralrovio.data.bean.course.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponBean implements Parcelable {

    private CouponBeanInner coupon;
    private List<UseBean> bag;

    public CouponBeanInner getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBeanInner coupon) {
        this.coupon = coupon;
    }

    public List<UseBean> getBag() {
        return bag;
    }

    public void setBag(List<UseBean> bag) {
        this.bag = bag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.coupon, flags);
        dest.writeTypedList(this.bag);
    }

    public CouponBean() {
    }

    /**
     * Reads coupon then bag, matching the write order; a null coupon or a null list is restored as
     * null.
     */
    protected CouponBean(Parcel in) {
        this.coupon = in.readParcelable(CouponBeanInner.class.getClassLoader());
        this.bag = in.createTypedArrayList(UseBean.CREATOR);
    }

    public static final Parcelable.Creator<CouponBean> CREATOR = new Parcelable.Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
