/*
 * Downloads a URL to a local file and reports progress and the outcome through OnDownloadListener,
 * using an RxJava chain. The blocking OkHttp call runs on the io scheduler and emits its Response.
 * The map step streams the body into dirPath/fileName and reports percentages as it goes. The
 * resulting File, or any error, is then delivered on the Android main thread. If a
 * CompositeDisposable is passed in, the subscription is added to it so the caller can cancel it.
 */
package com.ralrovio.update;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import com.ralrovio.data.http.interceptor.BaseUrlInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    public void downloadApk(String url, String dirPath, String fileName, CompositeDisposable compositeDisposable, OnDownloadListener onDownloadListener) {
        // The call runs inside Observable.create, so an exception thrown by execute() is passed to
        // onError instead of escaping to the caller.
        Observable.create((ObservableOnSubscribe<Response>) emitter -> {
            Request request = new Request.Builder().url(url).build();
            // Each download builds its own client with 600-second connect, read and write timeouts
            // and BaseUrlInterceptor, instead of sharing one.
            emitter.onNext(new OkHttpClient().newBuilder()
                    .connectTimeout(600L, TimeUnit.SECONDS)
                    .readTimeout(600L, TimeUnit.SECONDS)
                    .writeTimeout(600L, TimeUnit.SECONDS)
                    .addInterceptor(new BaseUrlInterceptor())
                    .build().newCall(request).execute());
            emitter.onComplete();
        })
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    int len;
                    byte[] buf = new byte[2048];
                    FileOutputStream fos = null;
                    // A non-2xx response is closed before throwing, so its connection is released,
                    // and the IOException reaches onDownloadFailed.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    InputStream is = response.body().byteStream();
                    // contentLength() is -1 when the server sends no length, which turns off
                    // progress reporting below.
                    long total = response.body().contentLength();
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    try {
                        // FileOutputStream truncates any existing file with the same name, so a
                        // repeated download overwrites it.
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        // This loop runs on the io thread, before observeOn, so onDownloading is
                        // called off the main thread.
                        while ((len = is.read(buf)) != -1) {
                            sum += len;
                            fos.write(buf, 0, len);
                            if (total > 0) {
                                // Multiplying before dividing keeps integer precision: 1024 bytes
                                // of 4096 gives 1024*100/4096 = 25.
                                int progress = (int) (sum * 100 / total);
                                // 下载中更新进度条
                                onDownloadListener.onDownloading(progress);
                            }
                        }
                        fos.flush();
                    } finally {
                        // 下载完成
                        if (is != null) {
                            // The finally block closes both streams even when a read or write
                            // throws, and the exception still propagates to onError.
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    }
                    return file;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is tracked only when the caller supplies a container;
                        // with null, nothing can cancel the download.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(File value) {
                        onDownloadListener.onDownloadSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDownloadListener.onDownloadFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callbacks from downloadApk; onDownloading may be called many times before one of the other
     * two.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Throwable e);
    }
}
