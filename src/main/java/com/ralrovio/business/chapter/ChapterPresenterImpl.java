/*
 * Fetches the chapter list over HTTP and routes the outcome to a ChapterView. getChapters runs the
 * request on the provider's io scheduler and delivers it on the ui scheduler. It then adds the
 * Disposable to the base class's composite so it can be disposed along with the presenter.
 */
package com.ralrovio.business.chapter;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.ChapterAll;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;

import io.reactivex.disposables.Disposable;

public class ChapterPresenterImpl <V extends ChapterView> extends BasePresenterImp<V> implements ChapterPresenter<V> {
    private final BaseSchedulerProvider mSchedulerProvider;

    public ChapterPresenterImpl(BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void getChapters(final String caping, String categoryId, String dataType, String examType) {

        // Note the argument order: categoryId comes before caping here, unlike in this method's
        // own signature.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .getChapterList(categoryId, caping,dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<ChapterAll>>() {
                    @Override
                    public void onNext(MsgBean<ChapterAll> chapterAllMsgBean) {
                        // caping is handed back with the data so the view gets the same value it
                        // asked with.
                        getView().showChapters(caping, chapterAllMsgBean.getData());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onFail(NetErrorException error) {
                        getView().onChaptersFail(error);
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    // On a login error the view is only told to finish; the progress bar and hud
                    // are not dismissed on this path.
                    @Override
                    protected void onLogin(NetErrorException error) {
                        getView().onFinish();
                    }

                    // Connection errors also leave the progress indicators to the view's
                    // onConnectError.
                    @Override
                    protected void onConnectError(NetErrorException error) {
                        getView().onConnectError();
                    }
                });

        getCompositeDisposable().add(disposable);
    }
}
