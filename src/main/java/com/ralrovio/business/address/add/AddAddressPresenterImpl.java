/*
 * Runs the add, update and delete address requests from the repository on the io scheduler and
 * delivers their results on the ui scheduler. Success goes to the matching AddAddressView
 * callback. Each of the three error kinds (fail, login, connect) shows the error message and hides
 * both the progress bar and the HUD. Every subscription is added to the base presenter's composite
 * disposable.
 */
package com.ralrovio.business.address.add;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.address.AddAddressRepository;

import io.reactivex.disposables.Disposable;

public class AddAddressPresenterImpl<V extends AddAddressView> extends BasePresenterImp<V> implements AddAddressPresenter<V> {

    BaseSchedulerProvider mSchedulerProvider;
    AddAddressRepository mRepository;

    /**
     * The scheduler provider goes to the base class and is also kept here to choose the io and ui
     * schedulers for each request.
     */
    protected AddAddressPresenterImpl(BaseSchedulerProvider mSchedulerProvider, AddAddressRepository mRepository) {
        super(mSchedulerProvider);
        this.mRepository = mRepository;
        this.mSchedulerProvider = mSchedulerProvider;
    }

    @Override
    public void ordersAddAddress(String receiver, String phone, int provinceId, int cityId, int region_id, String detailAddress, int isDefault) {
        // The repository call builds the request; subscribeOn moves it to io and observeOn brings
        // the callbacks back to the ui thread.
        Disposable disposable = mRepository.ordersAddAddress(receiver, phone, provinceId, cityId, region_id, detailAddress, isDefault)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean msgBean) {
                        // The view hides its own HUD in showOrdersAddAddress, so nothing is
                        // dismissed here.
                        getView().showOrdersAddAddress(msgBean);
                    }

                    @Override
                    protected void onFail(NetErrorException error) {
                        getView().showFailureToast(error.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException error) {
                        getView().showFailureToast(error.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onConnectError(NetErrorException error) {
                        getView().showFailureToast(error.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        // The disposable is kept so the base presenter's composite can end the request.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void ordersSaveAddress(String receiver, String id, String phone, int provinceId, int cityId, int region_id, String detailAddress, int isDefault) {
        // Same flow as ordersAddAddress, with the address id added; success goes to
        // showOrdersSaveAddress.
        Disposable disposable = mRepository.ordersSaveAddress(receiver, id, phone, provinceId, cityId, region_id, detailAddress, isDefault)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean msgBean) {
                        getView().showOrdersSaveAddress(msgBean);
                    }

                    @Override
                    protected void onFail(NetErrorException error) {
                        getView().showFailureToast(error.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException error) {
                        getView().showFailureToast(error.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onConnectError(NetErrorException error) {
                        getView().showFailureToast(error.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void ordersDelAddress(String id) {
        // Sends only the address id as a string.
        Disposable disposable = mRepository.ordersDelAddress(id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean msgBean) {
                        // Hides the HUD before handing the result to the view, which hides it
                        // again.
                        getView().dismissProgressHud();
                        getView().showOrdersDelAddress(msgBean);
                    }

                    @Override
                    protected void onFail(NetErrorException error) {
                        getView().showFailureToast(error.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();

                    }

                    @Override
                    protected void onLogin(NetErrorException error) {
                        getView().showFailureToast(error.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();

                    }

                    @Override
                    protected void onConnectError(NetErrorException error) {
                        // A connection error, like the other two kinds, leaves the screen open
                        // with a toast so the user can try again.
                        getView().showFailureToast(error.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();

                    }
                });
        getCompositeDisposable().add(disposable);
    }
}
