package com.ralrovio.business.pay.success;

import com.ralrovio.base.BasePresenter;
import com.ralrovio.base.BaseView;

/**
 * Presenter contract for the payment-success screen, with two requests that each take an id, a
 * flag and an amount as strings.
 */
public interface PaySuccessPresenter<V extends BaseView> extends BasePresenter<V> {

    void redEnvelopes(String id, String type, String money);

    void shareGroupOrder(String id, String is_group, String money);
}
