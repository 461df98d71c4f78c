/*
 * Supplies the address-list layout for the base activity's view stub, and adds no behaviour of its
 * own once that stub is inflated.
 */
package com.ralrovio.business.address;

import android.os.Bundle;
import android.view.View;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;

public class AddressListActivity extends BaseActivity {
    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflatedView, Bundle savedInstanceState) {

    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.activity_address_list;
    }
}
