/*
 * Singleton facade over a PaySuccessDataSource that forwards both calls unchanged to the source
 * supplied on first use.
 */
package com.ralrovio.data.source.Pay;

import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

public class PaySuccessRepository implements PaySuccessDataSource {
    private static volatile PaySuccessRepository INSTANCE;

    private final PaySuccessDataSource remote;

    public PaySuccessRepository(PaySuccessDataSource remote) {
        this.remote = remote;
    }

    /**
     * Double-checked locking builds one instance, and the data source passed on later calls is
     * ignored, so the first caller decides which source every user of the repository shares.
     */
    public static PaySuccessRepository getInstance(PaySuccessDataSource dataSource) {
        if (INSTANCE == null) {
            synchronized (PaySuccessRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PaySuccessRepository(dataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<MsgBean> redEnvelopes(String orderNo,String mobile, String money) {
        return remote.redEnvelopes(orderNo,mobile,money);
    }

    @Override
    public Flowable<MsgBean> shareGroupOrder(String orderNo,String mobile,String money) {
        return remote.shareGroupOrder(orderNo,mobile,money);
    }
}
