package com.ralrovio.data.bean;

/**
 * Reply of a login: the access token.
 */
public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
