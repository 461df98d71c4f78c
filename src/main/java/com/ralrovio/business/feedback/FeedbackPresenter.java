/*
 * Submits feedback text through FeedbackRepository, subscribing on the io scheduler and delivering
 * on the ui scheduler. Success passes the reply to showFeedback. Failure is handled here, not
 * through the view's showFailure or showFailureToast. The subscription joins a CompositeDisposable
 * that unsubscribe clears.
 */
package com.ralrovio.business.feedback;

import com.ralrovio.base.BaseActivity;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.source.FeedbackRepository;
import com.ralrovio.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FeedbackPresenter implements FeedbackContact.Presenter {
    FeedbackContact.View mView;
    FeedbackRepository mRepository;
    private final BaseSchedulerProvider mSchedulerProvider;
    private CompositeDisposable mCompositeDisposable;

    public FeedbackPresenter(FeedbackContact.View view, BaseSchedulerProvider baseSchedulerProvider, FeedbackRepository repository) {
        mView = view;
        mSchedulerProvider = baseSchedulerProvider;
        mCompositeDisposable = new CompositeDisposable();
        mRepository = repository;
    }

    @Override
    public void feedback(String content) {
        Disposable temp = mRepository.feedback(content)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean bean) throws Exception {
                        // The view hides its progress indicator, shows the message and closes.
                        mView.showFeedback(bean);
                    }
                }, new Consumer<Throwable>() {
                    // Any failure shows a message and hides the progress indicator; the screen stays
                    // open with the typed text. The view's context is cast, so the view must be a
                    // BaseActivity.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast(mView.getContext(), "提交失败");
                        ((BaseActivity) mView.getContext()).dismissProgressHud();
                    }
                });
        // Tracked so that unsubscribe can stop a reply from reaching the view after the screen is
        // gone.
        mCompositeDisposable.add(temp);
    }

    @Override
    public void unsubscribe() {
        // clear keeps the container usable, so a later feedback call is still tracked.
        mCompositeDisposable.clear();
    }
}
