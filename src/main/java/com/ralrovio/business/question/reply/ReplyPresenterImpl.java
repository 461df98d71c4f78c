/*
 * Presenter for the reply screen that forwards image uploads, comment-list loads and answer
 * submissions to the ask-list repository and passes each result back to the view. The comment-list
 * and answer calls build Rx streams that do their work on the provider's io scheduler and deliver
 * on its ui scheduler. Each of their subscriptions is added to the base class's composite
 * disposable. Errors go through ApiSubscriber's hooks: a general failure shows a toast and closes
 * both progress indicators, onLogin calls the view's onFinish, and a connection error calls the
 * view's onConnectError.
 */
package com.ralrovio.business.question.reply;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.ask.AskListDataSource;
import com.ralrovio.data.source.ask.AskListRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReplyPresenterImpl<V extends ReplyView> extends BasePresenterImp<V> implements ReplyPresenter<V> {

    AskListRepository mRepository;

    /**
     * Kept as a field because the subscribeOn and observeOn calls below read it; the same provider
     * is also handed to the base class.
     */
    private final BaseSchedulerProvider mSchedulerProvider;

    public ReplyPresenterImpl(BaseSchedulerProvider schedulerProvider, AskListRepository mRepository) {
        super(schedulerProvider);
        this.mRepository = mRepository;
        this.mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void upload_img(String mImgPath) {
        // Unlike the other two calls, the upload reports through a callback and returns no
        // Disposable, so nothing is added to the composite disposable here.
        mRepository.upload_img(mImgPath, new AskListDataSource.UploadImgCallback() {
            @Override
            public void imgCallBack(MsgBean<ImageBean> bean) {
                // bean is null when the upload fails or the reply is not 2xx.
                getView().showUploadImg(bean == null ? null : bean.getData());
            }
        });
    }

    @Override
    public void commentLists(String questions_id, String last_id, String mark, String comment_id, String dataType, String examType) {
        // Nothing runs until subscribeWith, which starts the request and returns the Disposable
        // that is registered at the end of the method.
        Disposable disposable = mRepository.commentLists(questions_id, last_id, mark, comment_id, dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<List<CommentBean>>>() {

                    @Override
                    public void onNext(MsgBean<List<CommentBean>> bean) {
                        // The mark and last_id values are passed back unchanged next to
                        // the data.
                        getView().showCommentLists(bean.getData(), mark, last_id);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Both the bar and the hud are dismissed because either may be open;
                        // onNext closes neither, so on success closing them is left to the view's
                        // showCommentLists.
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {
                        // Only onFinish is called here; the progress indicators are not dismissed
                        // on this path.
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().onConnectError();
                    }
                });

        // Registered so the request is tied to the lifetime the base class manages for its
        // composite disposable.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void answersQuestion(String questions_id, String reply_id, String content, String img_url, String type,
                                String parent_id, String dataType, String examType) {
        Disposable disposable = mRepository.answersQuestion(questions_id, reply_id, content, img_url, type,
                parent_id, dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<Integer>>() {

                    @Override
                    public void onNext(MsgBean<Integer> bean) {
                        // The whole MsgBean goes to the view, not just its Integer data, so the
                        // view also receives the rest of the reply.
                        getView().showAnswers(bean);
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
