/*
 * Sends a feedback submission and uploads feedback images through the repository, then reports
 * each outcome to the attached view. feedback() runs the repository call on the provider's io
 * scheduler and delivers the result on its ui scheduler. The ApiSubscriber sends success, failure,
 * login-required and connection errors to matching view methods, and the subscription goes into
 * the base class's composite disposable. upload_img() uses a plain callback rather than Rx, so
 * nothing is added to that composite for it. Both paths call getView() when results arrive, so a
 * view must be attached by then.
 */
package com.ralrovio.business.mine.feedback;

import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.ImageBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.feedback.FeedbackRepository;
import com.ralrovio.data.source.uploadimg.UploadImgDataSource;

import io.reactivex.disposables.Disposable;

public class FeedbackPresenterImpl<V extends FeedbackView> extends BasePresenterImp<V> implements FeedbackPresenter<V> {

    /**
     * Package-private and set only in the constructor; both requests go through it.
     */
    FeedbackRepository mRepository;

    /**
     * The same provider handed to the superclass, kept here to choose the io and ui schedulers for
     * the feedback request.
     */
    private final BaseSchedulerProvider mSchedulerProvider;

    public FeedbackPresenterImpl(BaseSchedulerProvider schedulerProvider, FeedbackRepository repository) {
        super(schedulerProvider);
        mSchedulerProvider = schedulerProvider;
        mRepository = repository;
    }

    @Override
    public void feedback(String content, String img_urlarr, String type, String exam_origin_type) {

        // The network work runs on io and the callbacks run on ui, because the callbacks touch the
        // view.
        Disposable disposable = mRepository.feedback(content, img_urlarr, type, exam_origin_type)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean data) {
                        getView().showFeedback(data);
                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        // Failure hides both the progress bar and the progress HUD, because either
                        // may be showing when the request ends.
                        getView().showFailureToast(exception.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException exception) {
                        // A login error only ends the view through onFinish().
                        getView().onFinish();
                    }

                    @Override
                    protected void onConnectError(NetErrorException exception) {
                        getView().onConnectError();
                    }
                });

        // Registering the subscription lets the base presenter's composite disposable dispose it.
        getCompositeDisposable().add(disposable);
    }

    @Override
    public void upload_img(String path) {
        mRepository.upload_img(path,new UploadImgDataSource.UploadImgCallback(){
            @Override
            public void imgCallBack(MsgBean<ImageBean> imgBean) {
                // A failed upload arrives as null.
                if (imgBean == null) {
                    getView().showFailureToast("图片上传失败");
                    getView().dismissProgressHud();
                    return;
                }
                // Only the payload inside the MsgBean wrapper is handed to the view.
                getView().showUploadImg(imgBean.getData());
            }
        });
    }
}
