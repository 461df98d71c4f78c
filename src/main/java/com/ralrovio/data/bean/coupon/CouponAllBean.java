package com.ralrovio.data.bean.coupon;

import java.util.List;

/**
 * A coupon campaign shown in a dialog: its image and coupons.
 */
public class CouponAllBean {
    private int id;
    private String img;
    private List<Coupon> coupon;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }
}
