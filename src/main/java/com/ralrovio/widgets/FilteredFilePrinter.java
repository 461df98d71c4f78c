/*
 * Each accepted call opens the log file in append mode, writes one line and closes it again, so
 * nothing is buffered between calls. The synchronized block keeps lines from interleaving and also
 * guards the shared SimpleDateFormat, which is not thread-safe.
 */
package com.ralrovio.widgets;

import android.content.Context;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.printer.Printer;
import com.ralrovio.WTKApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * XLog printer that appends log lines to files/xlog/log.txt, keeping only INFO and above so the
 * file holds events rather than debug dumps.
 */
public class FilteredFilePrinter implements Printer {
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    @Override
    public void println(int logLevel, String tag, String msg) {
        // LogLevel values rise with severity, so this drops VERBOSE and DEBUG.
        if (logLevel < LogLevel.INFO) return;
        Context context = WTKApp.getAppContext();
        // Without an application context there is no files directory, so the line is dropped.
        if (context == null) return;
        File dir = new File(context.getFilesDir(), "xlog");
        if (!dir.exists() && !dir.mkdirs()) return;
        synchronized (this) {
            try (Writer writer = new FileWriter(new File(dir, "log.txt"), true)) {
                // Each line is the timestamp, the short level name, then tag and message, such as
                // "... I/Player: started"; write errors are swallowed so logging never throws into
                // the caller.
                writer.write(mFormat.format(new Date()) + " " + LogLevel.getShortLevelName(logLevel)
                        + "/" + tag + ": " + msg + "\n");
            } catch (IOException ignored) {
            }
        }
    }
}
