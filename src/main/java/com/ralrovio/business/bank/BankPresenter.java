/*
 * Fetches version info from BankRepository off the main thread and hands its data to the view.
 * Each subscription is held so that unsubscribe can cancel pending requests.
 */
package com.ralrovio.business.bank;

import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.VersionBean;
import com.ralrovio.data.source.BankRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BankPresenter implements BankContact.Presenter {
    BankContact.View mView;
    private BankRepository mRepository;
    private final BaseSchedulerProvider mSchedulerProvider;
    private CompositeDisposable mCompositeDisposable;


    public BankPresenter(BankRepository repository, BankContact.View view, BaseSchedulerProvider schedulerProvider) {
        mRepository = repository;
        mView = view;
        mSchedulerProvider = schedulerProvider;

        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void version(String platform) {
        // The request runs on the io scheduler and the result is delivered on the ui scheduler, so
        // showVersion touches views on the main thread.
        Disposable disposable = mRepository.version(platform)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean<VersionBean>>() {
                    @Override
                    public void accept(MsgBean<VersionBean> resp) throws Exception {

                        // getData may be null; the view's showVersion checks for that before using
                        // it.
                        mView.showVersion(resp.getData());
                    }
                }, new Consumer<Throwable>() {
                    // An error consumer, even an empty one, stops RxJava from sending the failure
                    // to its global error handler; the view is not told of it.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        mCompositeDisposable.add(disposable);
    }



    @Override
    public void unsubscribe() {
        // clear disposes every held subscription but leaves the composite usable, so version can
        // be called again afterwards.
        mCompositeDisposable.clear();
    }
}
