/*
 * Carries one int, last_platform_id, taken from the constructor with no range check, so zero or
 * negative values are stored unchanged.
 */
package com.ralrovio.data.event;

public class LoginMessage {

    private int last_platform_id;


    public LoginMessage(int last_platform_id) {
        this.last_platform_id = last_platform_id;
    }

    public int getLast_platform_id() {
        return last_platform_id;
    }

    public void setLast_platform_id(int last_platform_id) {
        this.last_platform_id = last_platform_id;
    }

}
