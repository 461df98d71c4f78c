/*
 * Requests temporary credentials, copies the three values from the reply into static
 * GlobalPlayerConfig fields shared with the player, and only then runs the callback, so the
 * callback can rely on them being set. A non-200 reply, missing data or a network failure is only
 * logged, and the callback is then never called.
 */
package com.ralrovio.util;

import com.elvishew.xlog.XLog;
import com.ralrovio.alivcplayer.constants.GlobalPlayerConfig;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.StsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches fresh STS credentials for the Aliyun player (alibaba/get_sts) into GlobalPlayerConfig,
 * then calls back on the main thread.
 */
public class VidStsUtil {

    /**
     * The request joins compositeDisposable when one is given. callBack (may be null) runs only
     * after credentials were stored.
     */
    public static void getVidSts(CompositeDisposable compositeDisposable, CallBack callBack) {
        // The request runs on the io scheduler and the reply is delivered on the main thread, so
        // the static fields and the callback are touched only on the main thread.
        Disposable disposable = AppClient.getInstance().getHttpService()
                .alibaba_get_sts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<StsBean>>() {
                    @Override
                    public void onNext(MsgBean<StsBean> bean) {
                        // Returning here leaves any earlier credentials in GlobalPlayerConfig
                        // unchanged.
                        if (bean.getCode() != 200 || bean.getData() == null) {
                            XLog.e("VidStsUtil==" + bean.getMessage());
                            return;
                        }
                        StsBean sts = bean.getData();
                        // All three values are written before the callback below, so it never sees
                        // a mix of old and new credentials.
                        GlobalPlayerConfig.mStsAccessKeyId = sts.getKy();
                        GlobalPlayerConfig.mStsAccessKeySecret = sts.getSc();
                        GlobalPlayerConfig.mStsSecurityToken = sts.getTk();
                        if (callBack != null) {
                            callBack.onCallBack();
                        }
                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        XLog.e("VidStsUtil==" + exception.getMessage());
                    }
                });
        // Adding to the composite lets its owner cancel the request by clearing or disposing it;
        // without one the request runs until it completes.
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    public interface CallBack {
        void onCallBack();
    }
}
