package com.ralrovio.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ralrovio.WTKApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * App folders, file copies and sizes, zips, and hand-over of files to the gallery, Downloads and viewers.
 */
public class FileUtils {

    /** The app's external cache folder (internal cache if there is none) followed by path, e.g. ".../cache/image/". */
    public static String getWTKExternalCacheDir(String path) {
        Context context = WTKApp.getAppContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + path;
    }

    /** The app's external files folder (internal files if there is none) followed by path; the folder is created. */
    public static String getWTKExternalFilesDir(String path) {
        Context context = WTKApp.getAppContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String result = dir.getAbsolutePath() + path;
        new File(result).mkdirs();
        return result;
    }

    /** The app's internal files folder followed by path; the folder is created. */
    public static String getWTKFilesDir(String path) {
        String result = WTKApp.getAppContext().getFilesDir().getAbsolutePath() + path;
        new File(result).mkdirs();
        return result;
    }

    /** A new empty JPEG file named by the time, in the cache "/image/" folder; null if it cannot be made. */
    public static File createImageFile() {
        File dir = new File(getWTKExternalCacheDir("/image/"));
        dir.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /** Deletes a file or a folder with its content. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return deleteRecursive(new File(path));
    }

    private static boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }

    /** Total size in bytes of a file, or of every file under a folder. */
    public static long getFileSizes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSizes(child);
            }
        }
        return size;
    }

    /** Writes the stream to the target file and closes the stream. */
    public static void inputStreamWrite(InputStream in, File targetFile) throws IOException {
        File parent = targetFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream is = in; OutputStream out = new FileOutputStream(targetFile)) {
            copy(is, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /** An intent that opens the PDF at path in a viewer, through the app's file provider. */
    public static Intent getPdfFileIntent(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }

    /**
     * Zips the folder (or file) srcPath into zipDir, named after it with ".zip"; returns the zip's
     * path. A missing source gives an empty zip.
     */
    public static String ZipFolder(String srcPath, String zipDir) throws IOException {
        File src = new File(srcPath);
        new File(zipDir).mkdirs();
        File zipFile = new File(zipDir, src.getName() + ".zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            if (src.exists()) {
                zipEntry(zos, src, src.getName());
            }
        }
        return zipFile.getAbsolutePath();
    }

    private static void zipEntry(ZipOutputStream zos, File file, String name) throws IOException {
        if (file.isDirectory()) {
            zos.putNextEntry(new ZipEntry(name + "/"));
            zos.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    zipEntry(zos, child, name + "/" + child.getName());
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, zos);
        }
        zos.closeEntry();
    }

    /** Copies the zip at filePath into the public Downloads folder. */
    public static void saveZipToDownloads(Context context, String filePath) {
        File file = new File(filePath);
        copyPrivateToDownload(context, filePath, file.getName(), Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Copies an app-private file into a public folder (e.g. Downloads) under displayName: through
     * MediaStore from Android 10, as a plain file copy before. Returns false on failure.
     */
    public static boolean copyPrivateToDownload(Context context, String orgFilePath, String displayName, String dirType) {
        try (InputStream in = new FileInputStream(orgFilePath)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
                values.put(MediaStore.Downloads.RELATIVE_PATH, dirType);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        return false;
                    }
                    copy(in, out);
                }
            } else {
                inputStreamWrite(in, new File(Environment.getExternalStoragePublicDirectory(dirType), displayName));
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saves the bitmap as a PNG in the gallery under fileName; false on failure. */
    public static boolean addPictureToAlbum(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
