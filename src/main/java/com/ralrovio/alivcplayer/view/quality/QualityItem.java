package com.ralrovio.alivcplayer.view.quality;

import android.content.Context;

import com.ralrovio.alivcplayer.R;

/**
 * A definition code of the VOD service ("FD", "LD", "SD", ...) with the name shown for it.
 */
public class QualityItem {
    private final String mName;

    private QualityItem(String name) {
        mName = name;
    }

    /**
     * An unknown code, or any code of an MTS source, is shown as it is.
     */
    public static QualityItem getItem(Context context, String quality, boolean isMts) {
        int res = 0;
        if (!isMts && quality != null) {
            switch (quality) {
                case "FD":
                    res = R.string.alivc_quality_fd;
                    break;
                case "LD":
                    res = R.string.alivc_quality_ld;
                    break;
                case "SD":
                    res = R.string.alivc_quality_sd;
                    break;
                case "HD":
                    res = R.string.alivc_quality_hd;
                    break;
                case "OD":
                    res = R.string.alivc_quality_od;
                    break;
                default:
                    break;
            }
        }
        return new QualityItem(res != 0 ? context.getString(res) : (quality == null ? "" : quality));
    }

    public String getName() {
        return mName;
    }
}
