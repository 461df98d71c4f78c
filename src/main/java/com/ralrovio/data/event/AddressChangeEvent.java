/*
 * Holds one AddressItemBean, set at construction and replaceable through the setter; the reference
 * is stored as given, so a null bean stays null.
 */
package com.ralrovio.data.event;

import com.ralrovio.data.bean.course.AddressItemBean;

public class AddressChangeEvent {

    private AddressItemBean addressItemBean;


    public AddressChangeEvent(AddressItemBean addressItemBean) {
        this.addressItemBean = addressItemBean;
    }

    public AddressItemBean getAddressItemBean() {
        return addressItemBean;
    }

    public void setAddressItemBean(AddressItemBean addressItemBean) {
        this.addressItemBean = addressItemBean;
    }
}
