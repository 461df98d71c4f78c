/*
 * Shows a list of media downloads as RecyclerView rows, each with a title, a downloaded/total
 * size, a progress bar, a status or speed text, a status icon and an optional selection icon.
 * Callers replace the whole list with setData. They push per-item progress with updateData, which
 * copies the new values into the adapter's own entry. It then asks for either a light "progress"
 * partial rebind or a full rebind. Toggling selection mode or setting a fixed status string
 * changes how every row is drawn on its next bind.
 */
package com.ralrovio.business.cache.cacheing;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.download.AliyunDownloadMediaInfo;
import com.ralrovio.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CacheingAdapter2 extends RecyclerView.Adapter<CacheingAdapter2.PlayerDownloadListViewHolder> {
    /**
     * The adapter's own list. setData copies elements into it, updateData mutates its entries in
     * place, and getDatas hands out this same instance.
     */
    private List<AliyunDownloadMediaInfo> mMediaInfos = new ArrayList<>();
    //点击事件
    private CacheingAdapter2.OnItemClickListener onItemClickListener;
    /**
     * When non-empty, this text replaces every row's status text, and every row gets the
     * ima_xxlz_list_xz icon whatever its download status.
     */
    private String strStstus;

    public void setStrStstus(String strStstus) {
        this.strStstus = strStstus;
    }

    /**
     * Controls whether rows show the selection icon, in both the full bind and the "select"
     * partial bind.
     */
    private boolean isShowSelect;

    public boolean isShowSelect() {
        return isShowSelect;
    }

    /**
     * item点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(CacheingAdapter2 adapter, View view, int position);
    }

    /**
     * 设置item点击事件
     */
    public void setOnItemClickListener(CacheingAdapter2.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebinds every row because the selection icon's visibility depends on this flag for all of
     * them.
     */
    public void setShowSelect(boolean isShowSelect) {
        this.isShowSelect = isShowSelect;
        this.notifyDataSetChanged();
    }

    public void updateData(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        // indexOf matches by equals, so the argument may be a different object from the stored
        // entry; nothing happens if no entry matches.
        int index = mMediaInfos.indexOf(aliyunDownloadMediaInfo);
        if (index >= 0 && index < mMediaInfos.size()) {
            // A report at 100 percent is stored as Complete whatever status it carries. For
            // example, progress 100 with status Start is stored as Complete and then takes the
            // full-rebind branch below.
            if (aliyunDownloadMediaInfo.getProgress() == 100) {
                mMediaInfos.get(index).setStatus(AliyunDownloadMediaInfo.Status.Complete);
            } else {
                mMediaInfos.get(index).setStatus(aliyunDownloadMediaInfo.getStatus());
            }
            mMediaInfos.get(index).setCurrentTotol(aliyunDownloadMediaInfo.getCurrentTotol());
            mMediaInfos.get(index).setProgress(aliyunDownloadMediaInfo.getProgress());
            mMediaInfos.get(index).setDownloadSpeed(aliyunDownloadMediaInfo.getDownloadSpeed());
            // Only a still-downloading row gets the "progress" payload, which redraws size, bar,
            // speed and icon without a full rebind. Any other status needs the full bind to redraw
            // its status text and icon.
            if (mMediaInfos.get(index).getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                notifyItemChanged(index, "progress");
            } else {
                notifyItemChanged(index);
            }
        }
    }

    public void deleteData(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        // The whole list is refreshed even when no entry matched the argument.
        int index = mMediaInfos.indexOf(aliyunDownloadMediaInfo);
        if (index >= 0 && index < mMediaInfos.size()) {
            mMediaInfos.remove(index);

        }

        this.notifyDataSetChanged();
    }

    /**
     * Clears and copies the given elements, so later changes to the caller's list do not reach the
     * adapter.
     */
    public void setData(List<AliyunDownloadMediaInfo> mMediaInfo) {
        if (mMediaInfos != null) {
            mMediaInfos.clear();
            mMediaInfos.addAll(mMediaInfo);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself; changes made through it are not followed by any notify
     * call here.
     */
    public List<AliyunDownloadMediaInfo> getDatas() {
        return mMediaInfos;
    }

    //局部Item刷新
    @Override
    public void onBindViewHolder(PlayerDownloadListViewHolder holder, int position, List<Object> payloads) {
        // With no payload, RecyclerView's default implementation falls through to the full
        // two-argument bind. Only the first payload is looked at.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Redraws only the selection icon and leaves the rest of the row as it is.
            if ("select".equals(payloads.get(0))) {
                if (isShowSelect) {
                    holder.iv_lecture_select.setVisibility(View.VISIBLE);
                    if (mMediaInfos.get(position).isSelected()) {
                        holder.iv_lecture_select.setImageResource(R.drawable.ima_hcsp_xz);
                    } else {
                        holder.iv_lecture_select.setImageResource(R.drawable.ima_hcsp_wxz);
                    }
                } else {
                    holder.iv_lecture_select.setVisibility(View.GONE);
                }
            } else if ("progress".equals(payloads.get(0))) {
                // Refreshes size, bar, speed and the downloading icon, matching what the full bind
                // shows for the Start status.
                holder.tv_cacheing_size.setText(FormatUtils.sizeFormatNum2String(mMediaInfos.get(position).getCurrentTotol()) + "/" + FormatUtils.sizeFormatNum2String(mMediaInfos.get(position).getSize()));
                holder.progressBar.setProgress(mMediaInfos.get(position).getProgress());
                if (TextUtils.isEmpty(mMediaInfos.get(position).getDownloadSpeed())) {
                    holder.tv_cacheing_speed.setText("下载中");
                } else {
                    holder.tv_cacheing_speed.setText(mMediaInfos.get(position).getDownloadSpeed());
                }
                holder.iv_zhuang_tai.setImageResource(R.drawable.ima_xxlz_list_zt);

            }
        }
    }

    @Override
    public PlayerDownloadListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cacheing_other, parent, false);
        return new PlayerDownloadListViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final PlayerDownloadListViewHolder holder, final int position) {
        // The full bind redraws every view of the row, so a recycled holder keeps nothing from its
        // previous item.
        AliyunDownloadMediaInfo info = mMediaInfos.get(position);
        //*****************设置item点击事件**********************
        holder.itemView.setOnClickListener(v -> {
            // The position passed is the one captured when this row was bound.
            if (onItemClickListener != null) {
                //回调接口
                onItemClickListener.onItemClick(this, holder.itemView, position);
            }
        });
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // passing null to setText.
        holder.tv_cacheing_name.setText(info.getTitle() + "");
        holder.tv_cacheing_size.setText(FormatUtils.sizeFormatNum2String(info.getCurrentTotol()) +
                "/" + FormatUtils.sizeFormatNum2String(info.getSize()));
        holder.progressBar.setProgress(info.getProgress());

        if (isShowSelect) {
            holder.iv_lecture_select.setVisibility(View.VISIBLE);
            if (info.isSelected()) {
                holder.iv_lecture_select.setImageResource(R.drawable.ima_hcsp_xz);
            } else {
                holder.iv_lecture_select.setImageResource(R.drawable.ima_hcsp_wxz);
            }
        } else {
            holder.iv_lecture_select.setVisibility(View.GONE);
        }

        // This writes Complete into the stored entry itself, not only into what is displayed.
        if (info.getProgress() == 100) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        }
        // An empty or null strStstus means each row shows text and an icon chosen by its own
        // status.
        if (TextUtils.isEmpty(strStstus)) {
            switch (info.getStatus()) {
                case Wait:
                    holder.tv_cacheing_speed.setText("等待中");
                    holder.iv_zhuang_tai.setImageResource(R.drawable.ima_xxlz_list_xz);
                    break;
                case Start:
                    if (TextUtils.isEmpty(info.getDownloadSpeed())) {
                        holder.tv_cacheing_speed.setText("下载中");
                    } else {
                        holder.tv_cacheing_speed.setText(info.getDownloadSpeed());
                    }
                    holder.iv_zhuang_tai.setImageResource(R.drawable.ima_xxlz_list_zt);
                    break;
                case Stop:
                    holder.tv_cacheing_speed.setText("暂停中");
                    holder.iv_zhuang_tai.setImageResource(R.drawable.ima_xxlz_list_xz);
                    break;
                case Error:
                    // The status text is followed directly by the numeric error code value.
                    holder.tv_cacheing_speed.setText("下载出错" + info.getErrorCode().getValue());
                    holder.iv_zhuang_tai.setImageResource(R.drawable.ima_xxlz_list_xz);
                    break;
                case Prepare:
                    holder.tv_cacheing_speed.setText("准备中");
                    holder.iv_zhuang_tai.setImageResource(R.drawable.ima_xxlz_list_xz);
                    break;
                // Complete clears the speed text and the icon.
                case Complete:
                    holder.tv_cacheing_speed.setText("");
                    holder.iv_zhuang_tai.setImageDrawable(null);
                    break;
            }
        } else {
            holder.tv_cacheing_speed.setText(strStstus);
            holder.iv_zhuang_tai.setImageResource(R.drawable.ima_xxlz_list_xz);
        }
    }


    @Override
    public int getItemCount() {
        return mMediaInfos == null ? 0 : mMediaInfos.size();
    }

    static class PlayerDownloadListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cacheing_name;
        TextView tv_cacheing_size;
        TextView tv_cacheing_speed;
        ProgressBar progressBar;
        ImageView iv_lecture_select;
        ImageView iv_zhuang_tai;

        /**
         * Looks up each child view once, by id, in the item_cacheing_other layout so the binds can
         * set them without searching again.
         */
        PlayerDownloadListViewHolder(View itemView) {
            super(itemView);
            tv_cacheing_name = itemView.findViewById(R.id.tv_cacheing_name);
            tv_cacheing_size = itemView.findViewById(R.id.tv_cacheing_size);
            tv_cacheing_speed = itemView.findViewById(R.id.tv_cacheing_speed);
            progressBar = itemView.findViewById(R.id.progressbar);
            iv_lecture_select = itemView.findViewById(R.id.iv_lecture_select);
            iv_zhuang_tai = itemView.findViewById(R.id.iv_zhuang_tai);
        }
    }
}
