/*
 * Binds the leaf video rows: title, formatted duration, and download text and colour chosen by
 * state 0, 1 or 2. In edit mode, iv_zhuang_tai shows an icon in place of tv_xia_zai. Two payloads
 * allow partial refreshes: "select" updates the edit-mode views, and "state" updates only the
 * download text and colour. All three branches must stay in step with one another.
 */
package com.ralrovio.business.down.select;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.TimeFormater;
import com.ralrovio.data.bean.GoodsSubsetBean;

import java.util.List;

public class CacheVideoAdapterItem extends BaseQuickAdapter<GoodsSubsetBean.ChildrenBean, BaseViewHolder> {


    /**
     * Set by the outer adapter and read by convert and by the "select" payload branch.
     */
    private boolean isEdit;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public CacheVideoAdapterItem(List<GoodsSubsetBean.ChildrenBean> data) {
        super(R.layout.item_cache_video_item, data);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position,  List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if ("select".equals(payloads.get(0))) {
                if (isEdit) {
                    holder.getView(R.id.tv_xia_zai).setVisibility(View.GONE);
                    holder.getView(R.id.iv_zhuang_tai).setVisibility(View.VISIBLE);
                    // Only state-0 rows show a selected or unselected icon. Rows that are
                    // downloading or downloaded get a third icon whatever isSelect says.
                    if (getItem(position).getState() == 0) {
                        if (getItem(position).isSelect()) {
                            holder.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_xz);
                        } else {
                            holder.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_wxz);
                        }
                    } else {
                        holder.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_yxz);
                    }

                } else {
                    holder.getView(R.id.tv_xia_zai).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_zhuang_tai).setVisibility(View.GONE);
                }
            } else if ("state".equals(payloads.get(0))) {
                // Changes text and colour only, not visibility, and a state outside 0 to 2 leaves
                // the previous text in place.
                if (getItem(position).getState() == 0) {
                    holder.setText(R.id.tv_xia_zai, "下载");
                    holder.setTextColor(R.id.tv_xia_zai, mContext.getResources().getColor(R.color.c_01b2ad));
                } else if (getItem(position).getState() == 1) {
                    holder.setText(R.id.tv_xia_zai, "下载中");
                    holder.setTextColor(R.id.tv_xia_zai, mContext.getResources().getColor(R.color.c_01b2ad));
                } else if (getItem(position).getState() == 2) {
                    holder.setText(R.id.tv_xia_zai, "已下载");
                    holder.setTextColor(R.id.tv_xia_zai, mContext.getResources().getColor(R.color.c_999999));
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSubsetBean.ChildrenBean item) {
        // Makes clicks on the row background, tv_xia_zai and iv_zhuang_tai reach the outer
        // adapter's item child click listener.
        helper.addOnClickListener(R.id.view_bg, R.id.tv_xia_zai, R.id.iv_zhuang_tai);
        TextView textView = helper.getView(R.id.tv_mc);
        textView.setMaxLines(3);
        helper.setText(R.id.tv_mc, item.getName());
        // The duration text comes from TimeFormater.timeConversion applied to getV_time().
        String shiChang = TimeFormater.timeConversion(item.getV_time());
        helper.setText(R.id.tv_shi_chang, shiChang);
        // A state other than 0, 1 or 2 sets nothing here, so a recycled view keeps the text and
        // colour of its previous item.
        if (item.getState() == 0) {
            helper.setText(R.id.tv_xia_zai, "下载");
            helper.setTextColor(R.id.tv_xia_zai, mContext.getResources().getColor(R.color.c_01b2ad));
        } else if (item.getState() == 1) {
            helper.setText(R.id.tv_xia_zai, "下载中");
            helper.setTextColor(R.id.tv_xia_zai, mContext.getResources().getColor(R.color.c_01b2ad));
        } else if (item.getState() == 2) {
            helper.setText(R.id.tv_xia_zai, "已下载");
            helper.setTextColor(R.id.tv_xia_zai, mContext.getResources().getColor(R.color.c_999999));
        }
        // Edit mode swaps tv_xia_zai for iv_zhuang_tai; the icon rules match the "select" payload
        // branch above.
        if (isEdit) {
            helper.getView(R.id.tv_xia_zai).setVisibility(View.GONE);
            helper.getView(R.id.iv_zhuang_tai).setVisibility(View.VISIBLE);
            if (item.getState() == 0) {
                if (item.isSelect()) {
                    helper.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_xz);
                } else {
                    helper.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_wxz);
                }
            } else {
                helper.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_yxz);
            }
        } else {
            helper.getView(R.id.tv_xia_zai).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_zhuang_tai).setVisibility(View.GONE);
        }
    }

}
