package com.ralrovio.business.mine.coupon;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.coupon.Coupon;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.coupon.MyCouponRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCouponPresenterImpl<V extends MyCouponView> extends BasePresenterImp<V> implements MyCouponPresenter<V>{

    MyCouponRepository  myCouponRepository;
    BaseSchedulerProvider mSchedulerProvider;
    public MyCouponPresenterImpl(BaseSchedulerProvider schedulerProvider, MyCouponRepository  myCouponRepository) {
        super(schedulerProvider);
        this.myCouponRepository  = myCouponRepository;
        this.mSchedulerProvider = schedulerProvider;

    }

    @Override
    public void unusedCoupon(String uid, String pubKey) {
        Disposable disposable =  myCouponRepository.unusedCoupon(uid,pubKey)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<List<Coupon>>>() {
                    @Override
                    public void onNext(MsgBean<List<Coupon>> listMsgBean) {
                        getView().dismissProgressBar();
                        getView().showUnusedCoupon(listMsgBean.getData());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void expiredCoupon(String uid, String pubKey) {
        Disposable disposable =  myCouponRepository.expiredCoupon(uid,pubKey)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<List<Coupon>>>() {
                    @Override
                    public void onNext(MsgBean<List<Coupon>> listMsgBean) {
                        getView().dismissProgressBar();
                        getView().showExpiredCoupon(listMsgBean.getData());
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void deleteCoupon(List<Coupon> couponList, String uid, String pubKey) {
        Disposable disposable =  myCouponRepository.deleteCoupon(couponList,uid,pubKey)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean listMsgBean) {
                        getView().dismissProgressBar();
                        getView().showDeleteCoupon(listMsgBean);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });
        getCompositeDisposable().add(disposable);
    }
}
