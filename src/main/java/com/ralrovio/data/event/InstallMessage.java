package com.ralrovio.data.event;

/**
 * Asks for the downloaded apk at apkPath to be installed.
 */
public class InstallMessage {
    private String apkPath;

    public InstallMessage(String apkPath) {
        this.apkPath = apkPath;
    }
}
