// Stand-in for the Aliyun (Cicada) player Logger: keeps the log callback; the stand-in player logs its state changes to it.
package com.cicada.player.utils;

import android.content.Context;

public class Logger {
    public enum LogLevel { AF_LOG_LEVEL_NONE, AF_LOG_LEVEL_ERROR, AF_LOG_LEVEL_WARNING, AF_LOG_LEVEL_INFO, AF_LOG_LEVEL_DEBUG }

    public interface OnLogCallback {
        void onLog(LogLevel level, String msg);
    }

    private static final Logger INSTANCE = new Logger();
    private volatile OnLogCallback callback;

    public static Logger getInstance(Context context) {
        return INSTANCE;
    }

    public void setLogCallback(OnLogCallback callback) {
        this.callback = callback;
    }

    public void log(LogLevel level, String msg) {
        OnLogCallback c = callback;
        if (c != null) c.onLog(level, msg);
    }
}
