// Stand-in for the Aliyun player SDK PrivateService: loads the player licence file; the stand-in player and
// downloader refuse VOD (vid) sources until a readable, non-empty licence file has been given here.
package com.aliyun.private_service;

import android.content.Context;

import java.io.File;

public class PrivateService {
    private static volatile boolean licensed;

    public static void initService(Context context, String filePath) {
        File file = filePath == null ? null : new File(filePath);
        licensed = file != null && file.isFile() && file.canRead() && file.length() > 0;
    }

    public static boolean isLicensed() {
        return licensed;
    }
}
