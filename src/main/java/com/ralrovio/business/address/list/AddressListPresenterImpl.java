/*
 * Loads the order address list from the repository on the io scheduler and hands its data to the
 * attached view on the ui scheduler. The subscription is added to the composite disposable from
 * BasePresenterImp, which ties its lifetime to the presenter's. The failure, connection-error and
 * login callbacks make no call to the view.
 */
package com.ralrovio.business.address.list;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.course.AddressItemBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.address.AddressListRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressListPresenterImpl<V extends AddressListView> extends BasePresenterImp<V> implements AddressListPresenter<V> {
    AddressListRepository mRepository;
    BaseSchedulerProvider mProvider;

    protected AddressListPresenterImpl(BaseSchedulerProvider schedulerProvider,AddressListRepository repository) {
        super(schedulerProvider);
        this.mRepository=repository;
        // mProvider is the same provider given to the superclass, and it supplies the io and ui
        // schedulers below.
        this.mProvider=schedulerProvider;
    }


    @Override
    public void getOrdersAddressList() {
        Flowable<MsgBean<List<AddressItemBean>>> listObservable = mRepository.ordersAddressList();
        Disposable disposable = listObservable.subscribeOn(mProvider.io())
                .observeOn(mProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<List<AddressItemBean>>>() {
                    @Override
                    public void onNext(MsgBean<List<AddressItemBean>> addressItemBean) {
                        // Runs on the ui scheduler because of observeOn, so the view may update
                        // widgets directly.
                        getView().showOrdersAddressList(addressItemBean.getData());
                    }

                    @Override
                    protected void onFail(NetErrorException errorException) {

                    }

                    @Override
                    protected void onConnectError(NetErrorException errorException) {

                    }

                    @Override
                    protected void onLogin(NetErrorException errorException) {

                    }
                });
        getCompositeDisposable().add(disposable);
    }
}
