/*
 * Singleton profile repository whose nickname change is forwarded directly to the remote source.
 * For an avatar change, it first runs the chosen image through the Luban compression builder into
 * a folder on external storage, then hands a path to the remote source. On success the compressed
 * file's path is sent, and on error the original path is sent. The caller's callback is passed
 * along in both cases, so the outcome always reaches it through the remote source.
 */
package com.ralrovio.data.source;

import android.os.Environment;

import com.ralrovio.WTKApp;
import com.ralrovio.compression.Luban;
import com.ralrovio.compression.OnCompressListener;
import com.ralrovio.data.bean.MsgBean;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfileRepository implements ProfileDataSource {
    private static volatile ProfileRepository INSTANCE;
    ProfileDataSource mRemoteDataSource;
    /**
     * This list is shared across calls on the singleton. portrait clears it and adds one path
     * before each compression, so it holds only that latest path afterwards.
     */
    List<String> photos = new ArrayList<>();

    private ProfileRepository(ProfileDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    public static ProfileRepository getInstance(ProfileDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (ProfileRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProfileRepository(remoteDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void portrait(String imgUrl, UploadAvatarCallback callback) {
        // Clearing first keeps paths from earlier calls out of this compression batch.
        photos.clear();
        photos.add(imgUrl);

        // 压缩
        Luban.with(WTKApp.getAppContext())
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(this.getPath())
                .setCompressListener(new OnCompressListener() {
                    // Nothing is reported at start; the caller hears back only through the
                    // callback handed to the remote source.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The callback is passed on unchanged, so the remote source, not this
                        // class, decides whether showToastError or portrait is invoked.
                        mRemoteDataSource.portrait(file.getAbsolutePath(),callback);
                    }

                    // If compression fails, the original image is handed to the remote source,
                    // which reports either a result or an error to the callback.
                    @Override
                    public void onError(Throwable e) {
                        mRemoteDataSource.portrait(imgUrl, callback);
                    }
                }).launch();
    }

    @Override
    public Flowable<MsgBean> nickname(String nickname) {
        return mRemoteDataSource.nickname(nickname);
    }

    /**
     * Builds the image folder path under external storage and tries to create it. Both branches
     * return the same path, so mkdirs returning false, including when the folder already exists,
     * does not change the result.
     */
    private String getPath() {
        // Concatenating the File with a String uses its path, giving the storage root followed by
        // /wtk/image/ with a trailing slash.
        String path = Environment.getExternalStorageDirectory() + "/wtk/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
}
