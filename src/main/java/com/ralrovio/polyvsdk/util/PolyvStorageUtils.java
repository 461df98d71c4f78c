/*
 * Lists the app-specific external file directories that are currently mounted, keeping the
 * platform's order so that index 0 is primary storage.
 */
package com.ralrovio.polyvsdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class PolyvStorageUtils {
    private static final String MOUNTED ="mounted";

    public static ArrayList<File> getExternalFilesDirs(Context context) {
        File[] externalFilesDirs = context.getExternalFilesDirs(null);

        ArrayList<File> arrayList = new ArrayList<>();
        for (File f : externalFilesDirs) {
            // The platform returns null for a volume that is not currently available.
            if (f == null) {
                continue;
            }

            if (MOUNTED.equals(Environment.getExternalStorageState(f))){
                arrayList.add(f);
            }
        }

        return arrayList;
    }
}
