// Stand-in for the Aliyun downloader AliDownloaderFactory: makes the local stand-in downloader.
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new LocalMediaDownloader();
    }
}
