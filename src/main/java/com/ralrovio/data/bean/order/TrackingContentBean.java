package com.ralrovio.data.bean.order;

/**
 * One step of a parcel's tracking.
 */
public class TrackingContentBean {
    private String accept_time;
    private String remark;

    public String getAccept_time() {
        return accept_time;
    }

    public String getRemark() {
        return remark;
    }
}
