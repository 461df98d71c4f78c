/*
 * Compresses an image with Luban into an app cache folder before handing it to the wrapped source
 * for upload, while answer submissions pass straight through. Compression starts at launch() and
 * its listener picks which path is uploaded, so the callback is reached through the wrapped
 * source's upload whether compression succeeds or fails.
 */
package com.ralrovio.data.source.publish;

import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.source.uploadimg.UploadImgDataSource;
import com.ralrovio.util.FileUtils;

import io.reactivex.Flowable;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishRepository implements PublishDataSource {

    private static volatile PublishRepository instance = null;
    PublishDataSource remote;

    public PublishRepository(PublishDataSource remote) {
        this.remote = remote;
    }

    /**
     * The source given by the first caller is kept; later calls ignore their argument, and the
     * public constructor can still build separate instances.
     */
    public static PublishRepository getInstance(PublishDataSource remote) {
        if (instance == null) {
            synchronized (PublishRepository.class) {
                if (instance == null) {
                    instance = new PublishRepository(remote);
                }
            }
        }
        return instance;
    }

    @Override
    public void upload_img(final String path, final UploadImgDataSource.UploadImgCallback callback) {
        // Compresses the image before uploading. Luban skips compression for images of 200 KB or
        // less. If compression fails, the file at the original path is uploaded instead.
        Luban.with(WTKApp.getAppContext())
                .load(path)
                .ignoreBy(200)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed copy, which lies in the folder returned by
                        // getPath().
                        remote.upload_img(file.getAbsolutePath(), callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        remote.upload_img(path, callback);
                    }
                })
                .launch();
    }

    @Override
    public Flowable<MsgBean<Integer>> answersQuestion(String questionId, String replyId, String content, String images, String type, String parentId, String dataType, String examType) {
        return remote.answersQuestion(questionId, replyId, content, images, type, parentId, dataType, examType);
    }

    /**
     * Builds the image cache path and creates its folders; the mkdirs result is not checked, so a
     * folder that already exists is fine.
     */
    private String getPath() {
        String path = FileUtils.getWTKExternalCacheDir("/image/");
        File file = new File(path);
        file.mkdirs();
        return path;
    }
}
