/*
 * Builds a focusable side popup whose rows are rebuilt on each setQuality call from the given
 * tracks. Each row gets its display name from QualityItem, green text when its definition equals
 * the current one, and a click that reports the track and closes the popup. showDialog then picks
 * a full-height placement at the window's top-right in full screen, or a wrap-content drop-down
 * under the anchor in small screen.
 */
package com.ralrovio.alivcplayer.view.quality;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aliyun.player.nativeclass.TrackInfo;
import com.ralrovio.alivcplayer.R;
import com.ralrovio.alivcplayer.view.function.AliyunScreenMode;

import java.util.List;

/**
 * 清晰度: one row per VOD track, the current definition highlighted. A tap reports the track and closes.
 */
public class QualityViewDialog extends PopupWindow {
    private final Context mContext;
    private final LinearLayout mList;
    private OnQualityClickListener mOnQualityClickListener;

    public QualityViewDialog(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.alivc_dialog_quality, null),
                context.getResources().getDimensionPixelSize(R.dimen.alivc_side_panel_width),
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mContext = context;
        setBackgroundDrawable(new ColorDrawable(0));
        mList = getContentView().findViewById(R.id.alivc_ll_quality);
    }

    public void setOnQualityClickListener(OnQualityClickListener listener) {
        mOnQualityClickListener = listener;
    }

    public void setQuality(List<TrackInfo> trackInfos, String currentQuality) {
        // Old rows are cleared first so repeated calls do not stack duplicates; an empty list
        // leaves the panel empty.
        mList.removeAllViews();
        for (TrackInfo trackInfo : trackInfos) {
            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.alivc_item_quality, mList, false);
            item.setText(QualityItem.getItem(mContext, trackInfo.getVodDefinition(), false).getName());
            // TextUtils.equals treats two nulls as equal, so a track with no definition is
            // highlighted when currentQuality is also null.
            item.setTextColor(ContextCompat.getColor(mContext, TextUtils.equals(trackInfo.getVodDefinition(), currentQuality)
                    ? R.color.alivc_green : R.color.alivc_white));
            item.setOnClickListener(v -> {
                if (mOnQualityClickListener != null) {
                    mOnQualityClickListener.onQualityClick(trackInfo);
                }
                // The popup closes even when no listener is set.
                dismiss();
            });
            mList.addView(item);
        }
    }

    public void showDialog(AliyunScreenMode screenMode, View anchor) {
        if (screenMode == AliyunScreenMode.Full) {
            // The height is set again before each show because one instance can alternate between
            // full-height and wrap-content placement.
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            showAtLocation(anchor.getRootView(), Gravity.END | Gravity.TOP, 0, 0);
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            showAsDropDown(anchor);
        }
    }

    public interface OnQualityClickListener {
        void onQualityClick(TrackInfo trackInfo);
    }
}
