/*
 * Unpacks a zip archive into a directory, checking that each entry path stays inside it. It also
 * reads a text file into a string, deletes files, and writes an OkHttp ResponseBody to disk on an
 * AsyncTask while reporting percent progress. Every progress report goes through
 * sendUpdateUiIntent, which posts a DownProgress event to the default EventBus. At exactly 100 it
 * also broadcasts an explicit intent to InstanceAppBroadCast carrying the written file's path.
 */
package com.ralrovio.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.ralrovio.WTKApp;
import com.ralrovio.business.upgrade.InstanceAppBroadCast;
import com.ralrovio.data.event.DownProgress;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class DownloadUtils {
    private static  final  String TAG="DownloadUtils";
    /**
     * Minimum rise in whole percentage points between two progress reports.
     */
    private static final int UPDATE_PERCENT_THRESHOLD = 1;

    public static void UnZipFolder(File zipFile,String outPutDir) throws  Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        try {
        ZipEntry zipEntry;
        String szname = "";
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szname = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szname = szname.substring(0, szname.length() - 1);
                // The trailing separator has been stripped, so "img/" becomes "img" before being
                // resolved under outPutDir and created with its parents.
                File folder = resolveEntry(outPutDir, szname);
                folder.mkdirs();
            } else {
                // Only the file itself is created; its parent directory must already exist, for
                // example from an earlier directory entry, or createNewFile throws IOException.
                File file = resolveEntry(outPutDir, szname);
                if (!file.exists()){
                    file.createNewFile();
                }
                // FileOutputStream truncates an existing file, so entries overwrite earlier
                // contents.
                FileOutputStream out = new FileOutputStream(file);
                try {
                    int len;
                    byte[] buffer = new byte[1024];
                    // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                    // copies just one entry.
                    while ((len = (inZip.read(buffer))) != -1) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                } finally {
                    out.close();
                }
            }
        }
        } finally {
            inZip.close();
        }
    }

    private static File resolveEntry(String outPutDir, String name) throws IOException {
        // Both paths are canonicalized so ".." segments and symlinks are resolved before
        // comparing. Example: outPutDir "/data/x" with name "../y" resolves to "/data/y" and is
        // rejected.
        String basePath = new File(outPutDir + File.separator).getCanonicalPath();
        // The trailing separator keeps a sibling such as "/data/xy" from passing as inside
        // "/data/x".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File target = new File(outPutDir + File.separator + name);
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside of target directory: " + name);
        }
        return target;
    }

    /**
     * readLine drops line terminators and lines are appended directly, so a file holding "a\nb"
     * yields "ab". An unreadable or missing file yields "".
     */
    public static String readFromFile(String mName) {
        String ret = "";

        try {
            InputStream inputStream = new FileInputStream(new File(mName));

            // No charset is given, so the platform default decodes the bytes.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString;
            StringBuilder stringBuilder = new StringBuilder();

            while ( (receiveString = bufferedReader.readLine()) != null ) {
                stringBuilder.append(receiveString);
            }

            inputStream.close();
            ret = stringBuilder.toString();
        }
        catch (FileNotFoundException e) {
            Logger.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Logger.e("login activity", "Can not read file: " + e.toString());
        }

        return ret;
    }

    public static void deleteFile(File file){
        if (file.exists()){
            file.delete();
        }
    }

    /**
     * 将下载内容body写入文件
     * @param body
     */
    public static void writeResponseBodyToDisk(final ResponseBody body,final File downloadedFile) throws IOException {
        // Returns as soon as the task is queued; I/O failures inside the task surface only as a 0
        // progress report, not as a thrown exception.
        new AsyncTask<Void,Void,Void>(){//数据的写入操作是一个相对于主线程的一个耗时操作，所以放入到线程中去进行执行
            @Override
            protected Void doInBackground(Void... voids) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    byte[] fileReader = new byte[4096];
                    // OkHttp reports -1 when the length is unknown, which keeps percent at 0 until
                    // the final 100.
                    long fileSize = body.contentLength();
                    inputStream = new BufferedInputStream(body.byteStream(),4096);
                    outputStream = new FileOutputStream(downloadedFile);
                    long fileSizeDownload = 0;
                    int lastPercent = 0;
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        fileSizeDownload += read;
                        // Computed in long before narrowing. Example: 250,000 of 1,000,000 bytes
                        // gives 100*250000/1000000 = 25.
                        int percent = fileSize > 0 ? (int) (100 * fileSizeDownload / fileSize) : 0;

                        /*只有达到跟新进度阈值时才去发送广播更新*/
                        if (lastPercent + UPDATE_PERCENT_THRESHOLD <= percent && percent < 100) {
                            // Reached only when percent has grown by the threshold and is below
                            // 100. With lastPercent 25, a percent of 25 is skipped and 26 is sent,
                            // so 100 is reported once, after the file is closed.
                            sendUpdateUiIntent(percent, fileSize,downloadedFile.getAbsolutePath());
                            lastPercent = percent;
                        }
                        outputStream.write(fileReader, 0, read);
                    }
                    outputStream.flush();
                    outputStream.close();
                    // Sent only after flush and close, so the install receiver gets a complete
                    // file.
                    sendUpdateUiIntent(100, fileSize, downloadedFile.getAbsolutePath());
                } catch (IOException e) {
                    // Failure is reported as percent 0 and size 0.
                    sendUpdateUiIntent(0, 0,downloadedFile.getAbsolutePath());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (outputStream != null) {
                        try {
                            // Closing a FileOutputStream that was already closed above has no
                            // effect.
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }
        }.execute();



    }

    /**
     * The EventBus event carries only the percent; fileSize is not part of it.
     */
    private static void sendUpdateUiIntent(int percent, long fileSize,String apkPath) {
        Intent intent = new Intent("DOWNLOAD_PROGRESS_UPDATE");
        intent.putExtra("DOWNLOAD_FILE_PERCENT", percent);
        intent.putExtra("DOWNLOAD_FILE_SIZE", fileSize);

        //发送下载进度事件到相关事件订阅者
        EventBus.getDefault().post(new DownProgress(percent));

        Log.d("DownloadUtils","下载进度:"+percent);
        // Only the exact value 100 triggers installation, and only the final report after a
        // successful copy produces it.
        if (percent==100){
            Intent installIntent = new Intent(WTKApp.getAppContext(), InstanceAppBroadCast.class);
            installIntent.putExtra("apkPath",apkPath);
            WTKApp.getAppContext().sendBroadcast(installIntent);
        }
    }
}
