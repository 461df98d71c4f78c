package com.ralrovio.base;

/**
 * Response envelope of the newer endpoints: {"code": 1, "msg": "...", "data": ...}. Code 1 is
 * success; 412 means the login is no longer valid.
 */
public class BaseEntry<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** True when the server says the user must log in again. */
    public boolean unLogin() {
        return code == 412;
    }
}
