/*
 * Passes feedback straight to the delegate source. For image uploads it first shrinks the picture
 * with Luban into a cache folder, then hands a path to the delegate's upload. Compression runs
 * asynchronously, so upload_img returns at once and the delegate's callback later reports the
 * upload result. Like the other repositories, it is a singleton whose delegate is fixed by the
 * first getInstance call.
 */
package com.ralrovio.data.source.feedback;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.util.FileUtils;

import io.reactivex.Flowable;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@SuppressLint("CheckResult")
public class FeedbackRepository implements FeedbackDataSource {
    @SuppressLint("StaticFieldLeak")
    private static volatile FeedbackRepository instance = null;

    private FeedbackDataSource remote;

    private FeedbackRepository(FeedbackDataSource remote) {
        this.remote = remote;
    }

    public static FeedbackRepository getInstance(FeedbackDataSource remote) {
        if (instance == null)
            synchronized (FeedbackRepository.class) {
                if (instance == null)
                    instance = new FeedbackRepository(remote);
            }
        return instance;
    }

    @Override
    public Flowable<MsgBean> feedback(String content, String image, String type, String examType) {
        return this.remote.feedback(content, image, type, examType);
    }

    /**
     * Compresses first, then uploads the compressed copy; if compression fails, the original
     * file is uploaded instead.
     */
    @Override
    public void upload_img(String filePath, UploadImgCallback callback) {
        // Uses the application context rather than a screen's, so the compression job is tied to
        // the app's lifetime.
        final Context appContext = WTKApp.getAppContext();
        Luban.with(appContext)
                .load(filePath)
                .ignoreBy(200)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed copy by absolute path, reusing the same callback
                        // so the caller gets a single result on either branch.
                        remote.upload_img(file.getAbsolutePath(), callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        remote.upload_img(filePath, callback);
                    }
                }).launch();
    }
    /**
     * Builds the folder path from FileUtils.getWTKExternalCacheDir with the /image/ suffix and
     * creates it on every upload; mkdirs' result is ignored, so a folder that already exists is
     * fine.
     */
    private String getPath() {
        String path = FileUtils.getWTKExternalCacheDir("/image/");
        new File(path).mkdirs();
        return path;
    }
}
