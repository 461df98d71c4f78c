package com.ralrovio.business.pay.success;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;

/**
 * View side of the payment-success screen; it receives the MsgBean from either presenter request.
 */
public interface PaySuccessView extends BaseView {

    void showRedEnvelopes(MsgBean messageBean);
}
