package com.ralrovio.update;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * Start-up hook for downloads: FileDownloader, which fetches handout files, needs the application
 * once before its first use.
 */
public class UpdateUtils {

    public static void init(Application app) {
        FileDownloader.setup(app);
    }
}
