/*
 * Loads the wrong-question, note and favorite lists over HTTP, one request per call. Each method
 * runs its request on the io scheduler, delivers on the Android main thread, and passes the
 * response's chapters to the matching view callback, echoing the caseFlag it was given. On failure
 * it shows a toast and hides the progress bar and progress HUD. Every subscription goes into the
 * base presenter's composite disposable.
 */
package com.ralrovio.business.user.chapter;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.TestQuestionsListBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserChapterPresenterImpl<V extends UserChapterView> extends BasePresenterImp<V>
        implements UserChapterPresenter<V> {

    private final BaseSchedulerProvider mSchedulerProvider;

    public UserChapterPresenterImpl(BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void getWrongs(final String caseFlag, String categoryId, String dataType, String examType) {
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) lets
        // the callbacks touch views directly.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .getWrongsList(categoryId, caseFlag, dataType, examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<TestQuestionsListBean>>() {

                    @Override
                    protected void onFail(NetErrorException e) {
                        // The failure path calls no show method, so the adapter keeps its previous
                        // items and the empty view is left as it was.
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(MsgBean<TestQuestionsListBean> resp) {
                        // The chapter list may be null or empty; the view turns either into the
                        // empty state.
                        getView().showWrongs(caseFlag, resp.getData().getChapters());
                    }
                });

        // Handing the subscription to the composite disposable lets the presenter's unsubscribe
        // cancel it along with the others.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void getNotes(final String caseFlag, String categoryId, String dataType, String examType) {
        Disposable disposable = AppClient.getInstance().getHttpService()
                .getNoteList(categoryId, caseFlag, dataType, examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<TestQuestionsListBean>>() {

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(MsgBean<TestQuestionsListBean> resp) {
                        getView().showNotes(caseFlag, resp.getData().getChapters());
                    }
                });

        getCompositeDisposable().add(disposable);
    }

    @Override
    public void getFavorites(final String caseFlag, String categoryId, String dataType, String examType) {
        Disposable disposable = AppClient.getInstance().getHttpService()
                .getFavoriteList(categoryId, caseFlag, dataType, examType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<TestQuestionsListBean>>() {

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    public void onNext(MsgBean<TestQuestionsListBean> resp) {
                        getView().showFavorites(caseFlag, resp.getData().getChapters());
                    }
                });

        getCompositeDisposable().add(disposable);
    }

}
