/*
 * Converts byte counts to and from short size strings, and reads free space and folder totals from
 * the file system. The free-space methods hand their byte count to getSize for display. Failures
 * are caught and end in a fallback text or a partial sum.
 */
package com.ralrovio.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FormatUtils {

    /**
     * Bytes in one megabyte, held as a double so that dividing by it keeps the fraction.
     */
    public static double pers = 1024 * 1024;

    //格式化文件大小(byte->M,KB)
    public static String sizeFormatNum2String(long size) {
        String result;
        if (size > 1048576) {
            // Only sizes above 1048576 bytes use M: 1572864 gives 1.5M, while exactly 1048576
            // gives 1024.0KB.
            result = String.format("%.1f", size / pers) + "M";
        } else {
            result = String.format("%.1f", size / 1024d) + "KB";
        }
        return result;
    }

    /**
     * 格式化文件大小(M/KB->byte)
     * size eg: 1.0M,10KB
     */
    public static long sizeFormatString2Num(String size) {
        long result = 0;
        if (size != null) {
            // Reverses the above for the KB and M suffixes: 10KB gives 10240 and 1.5M gives
            // 1572864. Other suffixes give 0, and a non-numeric number part throws
            // NumberFormatException.
            if (size.endsWith("KB")) {
                String total = size.substring(0, size.length() - 2);
                double num = Double.parseDouble(total);
                result = (long) (num * 1024);

            } else if (size.endsWith("M")) {
                String total = size.substring(0, size.length() - 1);
                double num = Double.parseDouble(total);
                result = (long) (num * pers);
            }
        }
        return result;
    }

    /**
     * 获取储存剩余空间
     */
    public static String getLastSize() {
        String flashSize = "0G";
        try {
            File dir = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dir.getPath());
            // Free bytes are the free block count times the block size of the data partition.
            long size = statFs.getFreeBlocksLong() * statFs.getBlockSizeLong();

            flashSize = getSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flashSize;
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles gives null when file is not a readable directory; the exception that
            // follows is caught and the sum so far is returned. Subfolders are added by recursion.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * 获取储存剩余空间
     */
    public static String getLastSize(File file) {
        String flashSize = "0G";
        try {
            File dir = file;
            StatFs statFs = new StatFs(dir.getPath());
            long size = statFs.getFreeBlocksLong() * statFs.getBlockSizeLong();

            flashSize = getSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flashSize;
    }


    public static String getSize(long size) {
        String flashSize;
        float result;
        try {
            if (size >= 1024 * 1024 * 1024) {
                result = size / (float) (1024 * 1024 * 1024);
                flashSize = String.format("%.1f GB", result);
            } else if (size >= 1024 * 1024) {
                result = size / (float) (1024 * 1024);
                // Values up to 100 units keep one decimal and larger ones drop it: 52428800 gives
                // 50.0 MB and 157286400 gives 150 MB. Sizes up to 1024 bytes give 0M.
                flashSize = result > 100 ? String.format("%.0f MB", result) : String.format("%.1f MB", result);
            } else if (size > 1024) {
                result = size / (float) 1024;
                flashSize = result > 100 ? String.format("%.0f KB", result) : String.format("%.1f KB", result);
            } else {
                flashSize = "0M";
            }
        } catch (Exception e) {
            flashSize = "0M";
            e.printStackTrace();
        }
        return flashSize;
    }

    //格式化文件大小
    public static String getSizeM(long size) {
        String sizeString = "0M";
        if (size > 1024) {
            try {
                // size / 1024 is integer division done before the cast, so 1536 gives 1.0M. Sizes
                // up to 1024 keep 0M.
                sizeString = String.format("%.1f", (double) (size / 1024)) + "M";
            } catch (Exception e) {
                sizeString = "0M";
                e.printStackTrace();
            }
        }
        return sizeString;
    }
}
