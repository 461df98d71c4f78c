/*
 * Holds the fields Gson fills from the server's pay order; there are only getters, so values come
 * from deserialization alone.
 */
package com.ralrovio.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order parameters as the server returns them (JSON), copied into a PayReq.
 */
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a Java keyword, so the field has another name and the annotation
     * maps it back.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
