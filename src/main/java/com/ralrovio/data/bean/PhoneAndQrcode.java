/*
 * Carries only a contact phone string, read-only once built.
 */
package com.ralrovio.data.bean;

/**
 * Customer service contact.
 */
public class PhoneAndQrcode {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
