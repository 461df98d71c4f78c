/*
 * Exposes the order detail calls through one shared repository. It passes each call and its
 * arguments straight to the OrderDetailDataSource it was built with and returns that Flowable
 * unchanged.
 */
package com.ralrovio.data.source.mine.order;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.order.CourseOrderDetailBean;
import com.ralrovio.data.bean.order.OrderDetailBean;

import io.reactivex.Flowable;

public class OrderDetailRepository implements OrderDetailDataSource {

    private final OrderDetailDataSource remote;
    private static volatile OrderDetailRepository instance;

    private OrderDetailRepository(OrderDetailDataSource remoteDataSource){
        this.remote = remoteDataSource;
    }

    /**
     * The source passed on the first call is kept for good, and later calls get the same
     * repository whatever they pass. Locking on the class with a second null check stops two
     * threads from each building a repository.
     */
    public static OrderDetailRepository getInstance(OrderDetailDataSource dataSource){
        if (instance == null) {
            synchronized (OrderDetailRepository.class) {
                if (instance == null){
                    instance = new OrderDetailRepository(dataSource);
                }
            }
        }
        return instance;
    }


    @Override
    public Flowable<MsgBean<OrderDetailBean>> orderDetail(int oid, String token, String sign) {
        return remote.orderDetail(oid,token,sign);
    }

    @Override
    public Flowable<MsgBean<CourseOrderDetailBean>> courseDetail(int oid, int uid, String token, String sign) {
        return remote.courseDetail(oid,uid,token,sign);
    }

    @Override
    public Flowable<MsgBean> backMoney(int oid, String token, String sign) {
        return remote.backMoney(oid,token,sign);
    }
}
