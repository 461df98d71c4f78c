package com.ralrovio.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an assets folder to a directory on a background thread, then reports on the main thread.
 */
public class Common {

    private static Common instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;

    private Common(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Common getInstance(Context context) {
        if (instance == null) {
            instance = new Common(context);
        }
        return instance;
    }

    /**
     * Copies every file under assets/srcPath into the directory sdPath. The callback set right
     * after this call gets onSuccess, or onFailed when the folder is missing or a copy fails.
     */
    public Common copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(() -> {
            String error = null;
            try {
                if (!copyAssetsToDst(srcPath, new File(sdPath))) {
                    error = "assets folder not found: " + srcPath;
                }
            } catch (IOException e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            final String result = error;
            handler.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(result);
                }
            });
        }).start();
        return this;
    }

    /** Returns false when srcPath names neither a file nor a non-empty folder in assets. */
    private boolean copyAssetsToDst(String srcPath, File dst) throws IOException {
        String[] names = context.getAssets().list(srcPath);
        if (names != null && names.length > 0) {
            if (!dst.exists() && !dst.mkdirs()) {
                throw new IOException("cannot create " + dst);
            }
            for (String name : names) {
                copyAssetsToDst(srcPath + "/" + name, new File(dst, name));
            }
            return true;
        }
        InputStream in;
        try {
            in = context.getAssets().open(srcPath);
        } catch (IOException e) {
            return false;
        }
        try (InputStream is = in; OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return true;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }
}
