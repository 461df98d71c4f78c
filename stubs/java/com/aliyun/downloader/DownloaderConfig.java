// Stand-in for the Aliyun downloader DownloaderConfig: the timeouts the app sets (kept, not acted on).
package com.aliyun.downloader;

public class DownloaderConfig {
    public int mConnectTimeoutS;
    public int mNetworkTimeoutMs;
}
