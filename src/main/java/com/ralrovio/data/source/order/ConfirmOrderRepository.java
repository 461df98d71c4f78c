/*
 * Holds one process-wide wrapper around a ConfirmOrderDataSource and delegates confirmation to it
 * without changing arguments or results.
 */
package com.ralrovio.data.source.order;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.course.OrdersConfirmationBean;

import io.reactivex.Flowable;

public class ConfirmOrderRepository implements ConfirmOrderDataSource {

    private final ConfirmOrderDataSource remote;

    private static volatile ConfirmOrderRepository instance = null;

    private ConfirmOrderRepository(ConfirmOrderDataSource remote) {
        this.remote = remote;
    }

    /**
     * Only the first call that finds no instance uses its argument; later calls return the
     * existing repository and ignore whatever source they pass.
     */
    public static ConfirmOrderRepository getInstance(ConfirmOrderDataSource dataRepository) {
        if (instance == null) {
            synchronized (ConfirmOrderRepository.class) {
                if (instance == null) {
                    instance = new ConfirmOrderRepository(dataRepository);
                }
            }
        }
        return instance;
    }

    @Override
    public Flowable<MsgBean<OrdersConfirmationBean>> ordersConfirmation(int address_id, int coupon_id, String user_id, String token) {
        return remote.ordersConfirmation(address_id, coupon_id, user_id, token);
    }
}
