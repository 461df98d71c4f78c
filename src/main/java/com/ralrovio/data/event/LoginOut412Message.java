/*
 * A fieldless marker type, separate from LoginOutMessage, so receivers can tell the two apart by
 * class.
 */
package com.ralrovio.data.event;

public class LoginOut412Message {

    public LoginOut412Message() {
    }
}
