/*
 * Loads the platform list into the shared static platformLists and reports the outcome through a
 * listener. With a network connection, it fetches the list over HTTP on an IO thread and handles
 * the reply on the main thread, caching the response in shared preferences. Without a connection,
 * it rebuilds the list from that cache.
 */
package com.ralrovio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.data.bean.PlatformListsBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.polyvsdk.util.PolyvNetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     用于各个项目页面获取缓存、网络平台列表数据的工具类
 * </pre>
 */
public class PlatformListsUtil {
    /**
     * Each successful load replaces this list as a whole rather than filling it in place, so
     * readers should read the field again after onSuccess.
     */
    public static List<PlatformListsBean.ListsBean> platformLists = new ArrayList<>();

    public static void getPlatformLists(final Context context, OnPlatformListsListener listener) {
        // Private preferences file whose key data holds the whole PlatformListsBean as JSON.
        final SharedPreferences sp = context.getSharedPreferences("sp_name_platform_lists", Context.MODE_PRIVATE);
        if (PolyvNetworkUtils.isAvailable(context)) {
            AppClient.getInstance().getHttpService()
                    .platformLists().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PlatformListsBean>() {
                @Override
                protected void onSuccess(BaseEntry<PlatformListsBean> data) {
                    // An empty list leaves the cache and platformLists unchanged, shows a toast,
                    // and reports through onError.
                    if (!data.getData().getLists().isEmpty()) {
                        // Only a non-empty result is cached, so the offline path always reads the
                        // last non-empty list.
                        sp.edit().putString("data", new Gson().toJson(data.getData())).apply();
                        platformLists = data.getData().getLists();
                        listener.onSuccess();
                    } else {
                        ToastUtils.showToast(context, "项目列表为空异常");
                        listener.onError();
                    }
                }

                @Override
                protected void onErrorException(int code, String msg) {
                    ToastUtils.showToast(context, msg);
                    listener.onError();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        } else {
            try {
                String data = sp.getString("data", "");
                // With no cache saved yet, or with JSON that cannot be parsed, this step throws,
                // and the catch shows a toast and calls onError instead.
                platformLists = new Gson().fromJson(data, PlatformListsBean.class).getLists();
                listener.onSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(context, "请联网获取数据");
                listener.onError();
            }
        }
    }

    public interface OnPlatformListsListener {
        void onSuccess();

        void onError();
    }
}
