package com.ralrovio.update;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.ralrovio.data.http.interceptor.BaseUrlInterceptor;

/**
 * Start-up hook for downloads: FileDownloader, which fetches handout files, needs the application
 * once before its first use; its connections follow the app's server setting.
 */
public class UpdateUtils {

    public static void init(Application app) {
        FileDownloader.setupOnApplicationOnCreate(app)
                .connectionCreator(url -> new FileDownloadUrlConnection(BaseUrlInterceptor.rewrite(url)))
                .commit();
    }
}
