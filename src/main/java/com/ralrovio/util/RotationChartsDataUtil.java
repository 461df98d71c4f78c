package com.ralrovio.util;

import android.app.Activity;
import android.os.Bundle;

import com.ralrovio.WTKApp;
import com.ralrovio.business.webview.X5WebViewActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.RotationChartsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.wxapi.WXShareUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Banner (rotation chart) data of one place on a platform, and what a tap on a banner opens.
 */
public class RotationChartsDataUtil {

    /**
     * Loads the banners of place for platform_id; the listener gets the list, or null when the
     * request fails.
     */
    public Disposable getData(int place, int platform_id, OnDataListener listener) {
        return AppClient.getInstance().getHttpService()
                .rotation_charts(platform_id, place)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<MsgBean<List<RotationChartsBean>>>() {
                    @Override
                    public void onNext(MsgBean<List<RotationChartsBean>> bean) {
                        listener.onData(bean.getCode() == 200 ? bean.getData() : null);
                    }

                    @Override
                    protected void onFail(NetErrorException exception) {
                        listener.onData(null);
                    }
                });
    }

    /** Target type 1 opens the target URL in the web page; 6 opens the target path in the mini program. */
    public void setClick(Activity activity, int platform_id, RotationChartsBean bean) {
        switch (bean.getTarget_type()) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getTarget_content());
                bundle.putInt("flag", 0);
                JumpUtils.jumpActivityPlatform(activity, X5WebViewActivity.class, bundle, platform_id);
                break;
            case 6:
                WXShareUtil.jumpWexMiniProgram(activity, bean.getTarget_content(), WTKApp.XCX_ID);
                break;
            default:
                break;
        }
    }

    public interface OnDataListener {
        void onData(List<RotationChartsBean> list);
    }
}
