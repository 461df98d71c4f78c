/*
 * Holds two UseBean lists, use and no_use, and parcels them with the generic writeList and
 * readList calls. Those calls tag each element with its type instead of going through
 * UseBean.CREATOR directly.
 */
package com.ralrovio.data.bean.course.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CouponBeanInner implements Parcelable {
    private List<UseBean> use;
    private List<UseBean> no_use;

    public List<UseBean> getUse() {
        return use;
    }

    public void setUse(List<UseBean> use) {
        this.use = use;
    }

    public List<UseBean> getNo_use() {
        return no_use;
    }

    public void setNo_use(List<UseBean> no_use) {
        this.no_use = no_use;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.use);
        dest.writeList(this.no_use);
    }

    public CouponBeanInner() {
    }

    /**
     * Creates fresh ArrayLists before readList fills them, because readList appends into a list it
     * is given rather than returning one. After unparcelling, both fields therefore refer to lists
     * made here, and their elements are rebuilt through UseBean's class loader.
     */
    protected CouponBeanInner(Parcel in) {
        this.use = new ArrayList<UseBean>();
        in.readList(this.use, UseBean.class.getClassLoader());
        this.no_use = new ArrayList<UseBean>();
        in.readList(this.no_use, UseBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CouponBeanInner> CREATOR = new Parcelable.Creator<CouponBeanInner>() {
        @Override
        public CouponBeanInner createFromParcel(Parcel source) {
            return new CouponBeanInner(source);
        }

        @Override
        public CouponBeanInner[] newArray(int size) {
            return new CouponBeanInner[size];
        }
    };
}
