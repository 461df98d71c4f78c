/*
 * Declares the one presenter call that asks the server to generate a live-broadcast payment order
 * for a commodity and payment method.
 */
package com.ralrovio.business.pay.list;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

public interface PayPresenter<V extends BaseView> extends BasePresenter<V> {

    void live_broadcast_generate(int commodity
            , int payment_method
            , int commodity_id
            , int platform_id);
}
