/*
 * Fetches order-confirmation data from ConfirmOrderRepository and hands the outcome to the
 * attached ConfirmOrderView. The request runs on the provider's io scheduler, and its callbacks
 * run on the ui scheduler. The resulting Disposable joins the base presenter's composite
 * disposable. Success shows the data; errors split three ways: a failure toast, a login case that
 * finishes the screen, or a connection-error callback.
 */
package com.ralrovio.business.order.sure;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.course.OrdersConfirmationBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.order.ConfirmOrderRepository;

import io.reactivex.disposables.Disposable;

public class ConfirmOrderPresenterImpl<V extends ConfirmOrderView> extends
        BasePresenterImp<V> implements ConfirmOrderPresenter<V> {

    private final BaseSchedulerProvider mSchedulerProvider;
    ConfirmOrderRepository mRepository;

    /**
     * The scheduler provider goes to the base class and is also kept here for subscribeOn and
     * observeOn.
     */
    protected ConfirmOrderPresenterImpl(BaseSchedulerProvider mSchedulerProvider,
                                        ConfirmOrderRepository mRepository) {
        super(mSchedulerProvider);
        this.mSchedulerProvider = mSchedulerProvider;
        this.mRepository = mRepository;
    }

    @Override
    public void getOrdersConfirmation(int canEditShippingAddress, int courseId, String productIdsString, String userId) {
        Disposable subscription = mRepository.ordersConfirmation(canEditShippingAddress, courseId, productIdsString, userId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<OrdersConfirmationBean>>() {

                    @Override
                    protected void onFail(NetErrorException anError) {
                        getView().showFailureToast(anError.getMessage());
                    }

                    @Override
                    protected void onLogin(NetErrorException ex) {
                        // A login-related error closes the screen instead of showing a message.
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException ex) {
                        getView().onConnectError();
                    }

                    @Override
                    public void onNext(MsgBean<OrdersConfirmationBean> bean) {
                        // Only the MsgBean payload from getData is passed to the view.
                        getView().showOrdersConfirmation(bean.getData());
                    }
                });
        // Adding it to the composite disposable lets the request be cancelled together with the
        // presenter's other subscriptions.
        getCompositeDisposable().add(subscription);
    }
}
