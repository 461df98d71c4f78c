/*
 * Holds the app's download directory paths and computes storage figures for the download screens.
 * setDefaultDownloadPath fills the static path fields from the mounted external volumes, and
 * getSpaceSize later reads those fields, so it must run first. Size work runs on RxJava's io
 * scheduler, and the formatted text reaches an OnLastSizeListener on the Android main thread.
 * getInstance hands out one shared instance, but the paths themselves are static.
 */
package com.ralrovio.polyvsdk;

import android.content.Context;
import android.text.TextUtils;

import com.ralrovio.WTKApp;
import com.ralrovio.polyvsdk.util.PolyvStorageUtils;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.FormatUtils;
import com.ralrovio.util.SharedPrefsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class PolyvUserClient {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile PolyvUserClient instance;

    //文件夹地址
    public static String DEFAULT_DOWNLOAD_FILE;//手机
    public static String DEFAULT_DOWNLOAD_LECTURE_FILE;//讲义下载地址
    /**
     * Set only when a second mounted volume exists; otherwise it keeps its earlier value, which is
     * null at start, and getSpaceSize then uses the phone directory.
     */
    public static String sdCardFilePath;//外置sd卡
    /************************************************************创建对象*********************************************************/
    public static PolyvUserClient getInstance() {
        if(instance==null) {
            synchronized (PolyvUserClient.class) {
                if(instance==null) {
                    instance=new PolyvUserClient();
                }
            }
        }
        return instance;
    }

    private PolyvUserClient() {

    }

    /**
     * 获取存储地址
     */
    public ArrayList<File> getFilesDirsLists(Context context) {
        return PolyvStorageUtils.getExternalFilesDirs(context);
    }

    /**
     * 默认路径
     */
    public void setDefaultDownloadPath(Context context) {
        DEFAULT_DOWNLOAD_FILE= FileUtils.getWTKExternalFilesDir("/aliplayer/download/");
        //第一个手机
        ArrayList<File> arrayList=getFilesDirsLists(context);
        if (arrayList!=null && arrayList.size()>0) {
            // Index 0 is primary storage, because the list keeps the order of
            // Context.getExternalFilesDirs; the lecture folder is created there if it is missing.
            File file=new File(arrayList.get(0), "/lecture");
            DEFAULT_DOWNLOAD_LECTURE_FILE=file.getAbsolutePath();
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        if (arrayList!=null && arrayList.size()>1) {
            // Index 1 is the next mounted volume; with only one volume this block is skipped.
            File file=new File(arrayList.get(1), "/aliplayer/download/");
            if (!file.exists()) {
                file.mkdirs();
            }
            sdCardFilePath=file.getPath();
        }

        getSpaceSize(null);
    }
    /**
     * 获取剩余有效空间和已缓存空间
     */
    public void getSpaceSize(OnLastSizeListener onLastSizeListener) {
        getSpaceSize(true, onLastSizeListener);
    }

    public void getSpaceSize(boolean videos, OnLastSizeListener onLastSizeListener) {
        // Everything inside create runs on an io thread because it walks folders; an exception
        // thrown there goes to onError, and the listener is not called.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lastSize="";
            String size="";
            if (videos) {
                // Phone storage is used when the saved choice is true, which is its default when
                // never saved, or when no card path was found, so a card choice without a card
                // still reads the phone folder.
                if (SharedPrefsUtils.getBooleanPreference(WTKApp.getAppContext(), "DownloadVideoFilePath", true) || TextUtils.isEmpty(PolyvUserClient.sdCardFilePath)) {
                    lastSize=FormatUtils.getLastSize();
                    File file=new File(PolyvUserClient.DEFAULT_DOWNLOAD_FILE);
                    if (file.exists()) {
                        // size stays an empty string when the folder does not exist yet.
                        size=FormatUtils.getSize(FormatUtils.getFolderSize(file));
                    }
                } else {
                    lastSize=FormatUtils.getLastSize(new File(PolyvUserClient.sdCardFilePath));
                    size=FormatUtils.getSize(FormatUtils.getFolderSize(new File(PolyvUserClient.sdCardFilePath)));
                }
            } else {
                lastSize=FormatUtils.getLastSize();
                File file=new File(PolyvUserClient.DEFAULT_DOWNLOAD_LECTURE_FILE);
                if (file.exists()) {
                    size=FormatUtils.getSize(FormatUtils.getFolderSize(file));
                }
            }
            // With free space F and cached size C, the text is the label 剩余, then F in a font tag,
            // a line break tag, then the label 已缓存 and C in a font tag, for the caller to render
            // as styled text.
            emitter.onNext("剩余" + "<font color=\"#fa6464\">" + lastSize + "</font><br>已缓存" + "<font color=\"#fa6464\">" + size + "</font>");
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The listener may be null; setDefaultDownloadPath passes null.
                        if (onLastSizeListener != null) {
                            onLastSizeListener.onNext(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取缓存大小
     */
    public void getLastSize(OnLastSizeListener onLastSizeListener) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Measures the player cache folder from FileUtils and sends its formatted size, with
            // the same thread hand-off as getSpaceSize.
            String cacheFilePath=FileUtils.getWTKExternalCacheDir("/aliplayer/cache/");
            emitter.onNext(FormatUtils.getSize(FileUtils.getFileSizes(new File(cacheFilePath))));
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (onLastSizeListener != null) {
                            onLastSizeListener.onNext(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Receives the formatted text on the main thread; each request calls onNext at most once.
     */
    public interface OnLastSizeListener {
        void onNext(String s);
    }
}
