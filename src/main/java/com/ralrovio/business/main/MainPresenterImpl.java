/*
 * Presenter for the main screen that runs three network calls and hands their results to the
 * attached MainView. The version check goes through the injected BankRepository and scheduler
 * provider. The announcement and behavior calls go straight to the shared AppClient service with
 * fixed RxJava schedulers. The announcement call also keeps a comma-separated list of already-seen
 * announcement IDs in SharedPreferences, so each announcement reaches the view once. Every
 * subscription is added to the base class's composite disposable so it can be disposed together
 * with the others.
 */
package com.ralrovio.business.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.ralrovio.WTKApp;
import com.ralrovio.base.BasePresenterImp;
import com.ralrovio.base.schedulers.BaseSchedulerProvider;
import com.ralrovio.data.bean.AnnouncementListBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.VersionBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.data.http.subscriber.ApiSubscriber;
import com.ralrovio.data.source.bank.BankRepository;
import com.ralrovio.util.AndroidUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainPresenterImpl<V extends MainView> extends BasePresenterImp<V> implements MainPresenter<V> {

    /**
     * Source of the version request; the other two calls bypass it.
     */
    BankRepository mRepository;
    /**
     * Kept here as well as passed to super, so getVersion can pick its io and ui schedulers.
     */
    private final BaseSchedulerProvider mSchedulerProvider;

    protected MainPresenterImpl(BankRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.mRepository = repository;
        this.mSchedulerProvider = schedulerProvider;
    }

    @Override
    public void getVersion() {
        // The numeric version code is sent as a string, for example 42 becomes "42".
        String version = AndroidUtil.getVersionCode() + "";
        Disposable disposable = mRepository.version(version)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribeWith(new ApiSubscriber<MsgBean<VersionBean>>() {
                    @Override
                    public void onNext(MsgBean<VersionBean> msgBean) {
                        getView().showVersion(msgBean.getData());
                    }

                    // A general failure also hides both progress indicators; the login and
                    // connection-error callbacks below only show the toast.
                    @Override
                    protected void onFail(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                        getView().dismissProgressBar();
                        getView().dismissProgressHud();
                    }

                    @Override
                    protected void onLogin(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                    }

                    @Override
                    protected void onConnectError(NetErrorException e) {
                        getView().showFailureToast(e.getMessage());
                    }

                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * 公告列表（只返回尚未展示过的公告）
     */
    @Override
    public void announcement_list() {
        Disposable disposable = AppClient.getInstance().getHttpService().announcement_list()
                .subscribeOn(Schedulers.io())
                .map(msgBean -> {
                    List<AnnouncementListBean> newList = new ArrayList<>();
                    SharedPreferences sp = WTKApp.getAppContext().getSharedPreferences("sp_announcement_list", Context.MODE_PRIVATE);
                    String announcement_list = sp.getString("announcement_list", "");
                    // Example: stored "3,5" and server IDs 3, 5, 7 give newList [7]; the stored
                    // string gains a comma to "3,5,", then "3,5,7,", and the final comma is cut to
                    // save "3,5,7". With nothing stored, every returned item counts as new.
                    if (!TextUtils.isEmpty(announcement_list)) {
                        List<String> list = Arrays.asList(announcement_list.split(","));
                        for (AnnouncementListBean item : msgBean.getData()) {
                            if (!list.contains(item.getId())) { // 不包含
                                newList.add(item);
                            }
                        }
                        announcement_list = announcement_list + ",";
                    } else {
                        newList = msgBean.getData();
                    }
                    // When nothing is new the preference is left untouched, so the trailing comma
                    // added above is never saved.
                    if (newList.size() > 0) {
                        for (AnnouncementListBean item : newList) {
                            announcement_list = announcement_list + item.getId() + ",";
                        }
                        String substring = announcement_list.substring(0, announcement_list.length() - 1);
                        sp.edit().putString("announcement_list", substring).apply();
                    }
                    return newList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ABApiSubscriber<List<AnnouncementListBean>>() {
                    @Override
                    public void onNext(List<AnnouncementListBean> listBeans) {
                        // An empty list means every announcement was already seen, so the view is
                        // not called.
                        if (listBeans.size() > 0) {
                            getView().showAnnouncementList(listBeans);
                        }
                    }

                    // Failures are swallowed with no toast or view update.
                    @Override
                    protected void onFail(NetErrorException e) {
                    }
                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * 行为记录：上报设备品牌、型号与系统版本
     */
    @Override
    public void behavior_record_entry() {
        // Example: brand X, model Y and release 12 produce "X-Y;android 12".
        String phoneName = Build.BRAND + "-" + Build.MODEL;
        String phoneVersion = "android " + Build.VERSION.RELEASE;
        String phoneInfo = phoneName + ";" + phoneVersion;
        // No observeOn is applied and both callbacks are empty, so the response is neither read
        // nor shown.
        Disposable disposable = AppClient.getInstance().getHttpService().behavior_record_entry(phoneInfo, "4.1.9")
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ABApiSubscriber<MsgBean>() {
                    @Override
                    public void onNext(MsgBean msgBean) {
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                    }
                });
        getCompositeDisposable().add(disposable);
    }
}
