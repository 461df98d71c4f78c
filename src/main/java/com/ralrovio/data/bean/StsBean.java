/*
 * Holds three strings, ky, sc and tk, each null until its setter runs; the getters return them
 * unchanged with no check.
 */
package com.ralrovio.data.bean;

public class StsBean {

    private String ky;
    private String sc;
    private String tk;

    public String getKy() {
        return ky;
    }

    public void setKy(String ky) {
        this.ky = ky;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }
}
