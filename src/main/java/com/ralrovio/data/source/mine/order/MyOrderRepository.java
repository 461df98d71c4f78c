/*
 * Offers the order calls through one shared object that hands every call, with its arguments
 * unchanged, to the MyOrderDataSource given at creation. It returns that source's Flowable as is
 * and keeps no cache or other state besides that source.
 */
package com.ralrovio.data.source.mine.order;

import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.order.AllCourseOrderRTBean;
import com.ralrovio.data.bean.order.AllWelfareOrderBean;

import io.reactivex.Flowable;

public class MyOrderRepository implements MyOrderDataSource {

    private final MyOrderDataSource remote;
    private static volatile MyOrderRepository instance;

    private MyOrderRepository(MyOrderDataSource remoteDataSource){
        this.remote = remoteDataSource;
    }

    /**
     * Only the first call's dataSource is used, and later calls return the existing repository and
     * ignore their argument. The second null check inside the lock stops two racing threads from
     * each building a repository.
     */
    public static MyOrderRepository getInstance(MyOrderDataSource dataSource){
        if (instance == null) {
            synchronized (MyOrderRepository.class) {
                if (instance == null){
                    instance = new MyOrderRepository(dataSource);
                }
            }
        }
        return instance;
    }


    @Override
    public Flowable<MsgBean<AllWelfareOrderBean>> welfareOrder(int uid, String token, String sign) {
        return remote.welfareOrder(uid,token,sign);
    }

    @Override
    public Flowable<MsgBean<AllCourseOrderRTBean>> courseOrder(int uid, String token, String sign) {
        return remote.courseOrder(uid,token,sign);
    }

    @Override
    public Flowable<MsgBean> requestBack(int uid, String token, String sign) {
        return remote.requestBack(uid,token,sign);
    }

    @Override
    public Flowable<MsgBean> deleteOrder(int id, String token, String sign) {
        return remote.deleteOrder(id,token,sign);
    }
}
