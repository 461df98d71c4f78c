/*
 * A fieldless marker type with only a no-argument constructor.
 */
package com.ralrovio.data.event;

public class LoginOutMessage {

    public LoginOutMessage() {
    }
}
