/*
 * Callbacks through which a presenter hands a generated payment order back to the pay screen,
 * together with the payment method requested; the four differ only by order kind.
 */
package com.ralrovio.business.pay.list;

import com.ralrovio.base.BaseView;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.pay.PayBean;

public interface PayView extends BaseView {

    void showOrdersGenerate(MsgBean<PayBean> bean, int payment_method);
    
    void showGroupGenerating(MsgBean<PayBean> bean, int payment_method);

    void showLiveGenerate(MsgBean<PayBean> bean, int payment_method);

    void showBookGenerate(MsgBean<PayBean> bean, int payment_method);

}
