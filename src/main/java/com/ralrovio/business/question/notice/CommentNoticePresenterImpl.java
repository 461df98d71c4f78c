/*
 * Runs the notice requests from the repository on the provider's io scheduler and delivers the
 * results to the attached view on its ui scheduler. A page fetch ends in showGetCommentNotices and
 * a clear ends in showCleanMessage. Both calls handle errors the same way: a general failure shows
 * a toast and dismisses progress, a login error finishes the view, and a connection error calls
 * onConnectError. Every callback goes through getView(), so onAttach must come before either call,
 * as the activity does.
 */
package com.ralrovio.business.question.notice;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionAnswerBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.comment.CommentNoticeRepository;

import io.reactivex.disposables.Disposable;

public class CommentNoticePresenterImpl<V extends CommentNoticeView> extends BasePresenterImp<V> implements CommentNoticePresenter<V> {

    CommentNoticeRepository mRepository;
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Protected, so it is created from within this package. The provider is both kept here and
     * passed to the base class.
     */
    protected CommentNoticePresenterImpl(BaseSchedulerProvider schedulerProvider, CommentNoticeRepository repository) {
        super(schedulerProvider);
        mSchedulerProvider = schedulerProvider;
        mRepository = repository;
    }

    @Override
    public void getCommentNotices(int page, String dataType, String examType) {
        Disposable disposable = mRepository.getCommentNotices(page, dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<QuestionAnswerBean>>() {

                    @Override
                    public void onNext(MsgBean<QuestionAnswerBean> bean) {
                        // Unwraps the MsgBean envelope; the view then reads the list and the
                        // paging fields from the inner bean.
                        getView().showGetCommentNotices(bean.getData());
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
                    protected void onConnectError(NetErrorException exception) {
                        getView().onConnectError();
                    }
                });
        // Added to the base class's composite disposable.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void clean_message(String type, String dataType, String examType) {
        // type selects which notices the repository clears; the activity passes its intent type.
        Disposable disposable = mRepository.clean_message(type, dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {

                    @Override
                    public void onNext(MsgBean bean) {
                        // The view responds by reloading page 1.
                        getView().showCleanMessage(bean);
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
                    protected void onConnectError(NetErrorException exception) {
                        getView().onConnectError();
                    }
                });
        getCompositeDisposable().add(disposable);
    }
}
