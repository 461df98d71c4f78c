/*
 * Four read-only string fields for a WeChat profile: two ids, a nickname and an image url.
 */
package com.ralrovio.data.bean;

/**
 * The WeChat profile returned after a WeChat sign-in.
 */
public class WxUserInfoBean {
    private String openid;
    /**
     * A string here, while UserBean keeps unionid as an int.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
