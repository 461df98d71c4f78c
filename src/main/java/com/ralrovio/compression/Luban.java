/*
 * Compresses image files off the main thread. The Builder collects paths and options, and launch
 * copies the paths and walks them on one daemon thread. For each path, compress either returns a
 * small source file unchanged or writes a power-of-two downsampled JPEG. Results go through a
 * main-looper Handler, so callbacks arrive in the order they were posted.
 */
package com.ralrovio.compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's image compressor: each loaded image larger than ignoreBy KB is scaled down (longer side
 * at most MAX_SIDE) and written as JPEG into the target dir, smaller ones are passed through. The work
 * runs on a worker thread; the listener is called on the main thread, onStart and then onSuccess or
 * onError once per image.
 */
public class Luban {
    /**
     * The sample only doubles, so the decoded side can land well below this: a 3000 px side needs
     * sample 4, since 3000 / 2 = 1500 is still over 1280, and it decodes to 750 px.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        /**
         * In KB; the default of 100 lets files of up to 102400 bytes through untouched.
         */
        private int ignoreSize = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Size in KB up to which an image is not compressed. */
        public Builder ignoreBy(int size) {
            ignoreSize = size;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            // Copied, so paths loaded after launch do not change the running batch; a second
            // launch reprocesses every path loaded so far, earlier ones included.
            final List<String> todo = new ArrayList<>(paths);
            Thread worker = new Thread(() -> {
                for (String path : todo) {
                    main.post(() -> {
                        // listener is read when this runs on the main thread, not when it is
                        // posted: a null listener drops the callback, and one set after launch
                        // still gets the later callbacks.
                        if (listener != null) listener.onStart();
                    });
                    try {
                        File out = compress(new File(path));
                        main.post(() -> {
                            if (listener != null) listener.onSuccess(out);
                        });
                    } catch (Throwable e) {
                        main.post(() -> {
                            if (listener != null) listener.onError(e);
                        });
                    }
                }
            }, "Luban");
            worker.setDaemon(true);
            worker.start();
        }

        private File compress(File src) throws IOException {
            if (!src.isFile()) throw new IOException("no image at " + src);
            // The long factor keeps the byte limit from overflowing int; a file at or under the
            // limit is returned itself, not copied.
            if (src.length() <= ignoreSize * 1024L) return src;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // The bounds-only pass fills outWidth and outHeight without allocating pixels; for a
            // file that cannot be decoded they are -1, the loop below never runs, and the null
            // full decode throws.
            BitmapFactory.decodeFile(src.getPath(), o);
            int side = Math.max(o.outWidth, o.outHeight);
            int sample = 1;
            while (side / sample > MAX_SIDE) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), o);
            if (bitmap == null) throw new IOException("not an image: " + src);
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            // Only the last dot suffix is dropped, so a.b.png becomes <millis>_a.b.jpg, and a name
            // without a suffix is kept whole.
            File out = new File(dir, System.currentTimeMillis() + "_" + src.getName().replaceAll("\\.\\w+$", "") + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
