/*
 * Sends a note to the server through the shared AppClient HTTP service, running the request on the
 * I/O scheduler and delivering the result on the UI scheduler. Success passes the server message
 * and the sent text to the view's showAddNotes; failure shows a toast and hides both progress
 * indicators, so the HUD shown when saving goes away.
 */
package com.ralrovio.business.note;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;

import io.reactivex.disposables.Disposable;

public class NotePresenterImpl<V extends NoteView> extends BasePresenterImp<V> implements NotePresenter<V> {
    private final BaseSchedulerProvider mSchedulerProvider;

    public NotePresenterImpl(BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.mSchedulerProvider = schedulerProvider;
    }


    @Override
    public void addNotes(String caping, String subjectId, String content, String dataType, String examType) {
        Disposable disposable = AppClient.getInstance().getHttpService().addNotes(caping, subjectId, content, dataType, examType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean bean) {
                        // content is the captured argument rather than anything from the response,
                        // so the view gets exactly the text it sent, including an empty one.
                        getView().showAddNotes(bean, content);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }
                });
        // Tracking the subscription in the base presenter's composite lets it be disposed together
        // with the others.
        getCompositeDisposable().add(disposable);
    }
}
