/*
 * Holds four string values named ycr, net_ycr, radio_ycr and multi_ycr, plus one RedbagBean. It
 * has only plain getters and setters, no Parcelable support and no logic, so values are read back
 * exactly as set.
 */
package com.ralrovio.data.bean;

public class ReportBean {
    private String ycr;
    private String net_ycr;
    private String radio_ycr;
    private String multi_ycr;
    private RedbagBean redbag;

    public String getYcr() {
        return ycr;
    }

    public void setYcr(String ycr) {
        this.ycr = ycr;
    }

    public String getNet_ycr() {
        return net_ycr;
    }

    public void setNet_ycr(String net_ycr) {
        this.net_ycr = net_ycr;
    }

    public String getRadio_ycr() {
        return radio_ycr;
    }

    public void setRadio_ycr(String radio_ycr) {
        this.radio_ycr = radio_ycr;
    }

    public String getMulti_ycr() {
        return multi_ycr;
    }

    public void setMulti_ycr(String multi_ycr) {
        this.multi_ycr = multi_ycr;
    }

    public RedbagBean getRedbag() {
        return redbag;
    }

    public void setRedbag(RedbagBean redbag) {
        this.redbag = redbag;
    }
}
