package com.ralrovio.data.bean;

/**
 * The WeChat profile handed to an H5 page after authorisation.
 */
public class WechatAuthorizationBean {
    private String nickname;
    private String avatar;
    private String unionid;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
