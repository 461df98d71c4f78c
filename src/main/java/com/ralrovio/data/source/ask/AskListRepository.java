/*
 * Singleton facade over a remote AskListDataSource. Comment listing and answering pass straight
 * through, while image uploads are first compressed with Luban into an app cache folder and then
 * handed to the remote upload with the same callback.
 */
package com.ralrovio.data.source.ask;

import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.CommentBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.util.FileUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AskListRepository implements AskListDataSource {

    private static volatile AskListRepository instance;

    /**
     * Set once by the constructor; through getInstance, it stays whichever source the first call
     * supplied.
     */
    private AskListDataSource remote;

    public AskListRepository(AskListDataSource remote) {
        this.remote = remote;
    }

    /**
     * remoteDataSource is used only on the first call. Later calls return the existing repository
     * and ignore the argument, even when it is a different source.
     */
    public static AskListRepository getInstance(AskListDataSource remoteDataSource) {

        if (instance == null) {

            synchronized (AskListRepository.class) {
                if (instance == null) {
                    instance = new AskListRepository(remoteDataSource);
                }
            }
        }
        return instance;
    }


    /**
     * Returns before compression finishes; the callback fires later, after Luban reports back and
     * the remote upload completes.
     */
    @Override
    public void upload_img(String path, UploadImgCallback callback) {
        // Compresses before uploading; the compressed copy written under getPath() is sent, or the
        // original path if compression fails.
        Luban.with(WTKApp.getAppContext())
                .load(path)
                .ignoreBy(200)                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调

                    // No-op, so nothing reaches the caller before the upload result.
                    @Override
                    public void onStart() {

                    }

                    // Also reached for images up to the 200 KB threshold, which Luban returns
                    // uncompressed. For example, a 150 KB image is uploaded as is, while a 500 KB
                    // one is first compressed into getPath().
                    @Override
                    public void onSuccess(File file) {
                        remote.upload_img(file.getAbsolutePath(), callback);
                    }

                    // Falling back keeps the callback firing even when compression fails, so the
                    // caller is not left waiting.
                    @Override
                    public void onError(Throwable e) {
                        remote.upload_img(path, callback);
                    }
                }).launch();    //启动压缩


    }

    @Override
    public Flowable<MsgBean<List<CommentBean>>> commentLists(String questionId, String lastId, String type, String parentId, String dataType, String examType) {
        return remote.commentLists(questionId, lastId, type, parentId, dataType, examType);
    }

    @Override
    public Flowable<MsgBean<Integer>> answersQuestion(String questionId, String replyId, String content, String images, String type, String parentId, String dataType, String examType) {
        return remote.answersQuestion(questionId, replyId, content, images, type, parentId, dataType, examType);
    }

    /**
     * Runs on every upload. mkdirs creates the cache folder when it is absent, and its false
     * result when the folder already exists is ignored, so the same path is returned either way.
     */
    private String getPath() {
        String path = FileUtils.getWTKExternalCacheDir("/image/");
        File file = new File(path);
        file.mkdirs();
        return path;
    }
}
