/*
 * Sends the two payment-success requests through PaySuccessRepository. Each call subscribes on the
 * io scheduler, delivers on the ui scheduler, and passes the MsgBean result to the view's
 * showRedEnvelopes. Each subscription is added to the base class's composite disposable, where it
 * is held with the presenter's other subscriptions.
 */
package com.ralrovio.business.pay.success;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.Pay.PaySuccessRepository;

import io.reactivex.disposables.Disposable;

public class PaySuccessPresenterImpl<V extends PaySuccessView> extends BasePresenterImp<V> implements PaySuccessPresenter<V> {

    /**
     * Both are stored alongside the provider passed to super, so the request chains can reach the
     * repository and pick the io and ui schedulers directly.
     */
    PaySuccessRepository mRepository;
    BaseSchedulerProvider mSchedulerProvider;

    protected PaySuccessPresenterImpl(BaseSchedulerProvider schedulerProvider, PaySuccessRepository repository) {
        super(schedulerProvider);
        mRepository = repository;
        mSchedulerProvider = schedulerProvider;
    }


    @Override
    public void redEnvelopes(String id, String type, String money) {
        // Work runs on the io scheduler and onNext arrives on the ui scheduler, so getView() is
        // called only on the ui thread.
        Disposable disposable = mRepository.redEnvelopes(id, type, money).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean result) {
                        getView().showRedEnvelopes(result);
                    }

                    // The login, failure and connection-error handlers are empty, so the view gets
                    // no callback when the request does not succeed.
                    @Override
                    protected void onLogin(NetErrorException e) {

                    }

                    @Override
                    protected void onFail(NetErrorException e) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {

                    }
                });
        // Adding the disposable to the composite ties this request to the presenter's subscription
        // set.
        getCompositeDisposable().add(disposable);

    }

    @Override
    public void shareGroupOrder(String id, String is_group, String money) {
        Disposable disposable = mRepository.shareGroupOrder(id, is_group, money).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean result) {
                        // The group-order share reports through the same showRedEnvelopes method
                        // as redEnvelopes, so the view cannot tell the two responses apart by
                        // callback.
                        getView().showRedEnvelopes(result);
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {

                    }

                    @Override
                    protected void onFail(NetErrorException e) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {

                    }
                });
        getCompositeDisposable().add(disposable);

    }
}
