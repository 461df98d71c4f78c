// Stand-in for Luban 1.x (top.zibin.luban): writes each source over ignoreBy KB as a JPEG (quality 60) halved until its long side is under 2560 px.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<File> sources = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(new File(path));
            return this;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(List<File> files) {
            sources.addAll(files);
            return this;
        }

        /** Files up to this many KB are returned as they are. */
        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every source on a worker thread; the listener hears of each file. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) listener.onStart();
            new Thread(() -> {
                for (File source : sources) {
                    try {
                        File out = compress(source);
                        main.post(() -> {
                            if (listener != null) listener.onSuccess(out);
                        });
                    } catch (Throwable e) {
                        main.post(() -> {
                            if (listener != null) listener.onError(e);
                        });
                    }
                }
            }, "luban").start();
        }

        /** Compresses on the calling thread. */
        public List<File> get() throws IOException {
            List<File> result = new ArrayList<>();
            for (File source : sources) {
                result.add(compress(source));
            }
            return result;
        }

        private File compress(File source) throws IOException {
            if (!source.isFile()) throw new IOException("no such file: " + source);
            if (source.length() <= ignoreByKb * 1024L) return source;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + source);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1280) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) throw new IOException("cannot decode: " + source);
            bitmap = rotate(bitmap, source);

            File dir = targetDir != null ? new File(targetDir) : defaultDir();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                // Output is always JPEG at quality 60, whereas Luban's builder also has
                // setFocusAlpha to keep PNG transparency, which this stub lacks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private File defaultDir() {
            File base = context.getExternalCacheDir();
            return new File(base != null ? base : context.getCacheDir(), "luban_disk_cache");
        }

        private static Bitmap rotate(Bitmap bitmap, File source) {
            int degrees;
            try {
                int o = new ExifInterface(source.getAbsolutePath())
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (IOException e) {
                degrees = 0;
            }
            if (degrees == 0) return bitmap;
            Matrix m = new Matrix();
            m.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (rotated != bitmap) bitmap.recycle();
            return rotated;
        }
    }
}
