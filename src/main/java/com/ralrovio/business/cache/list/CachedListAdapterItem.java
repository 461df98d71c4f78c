/*
 * Binds one cached video row for a list adapter: the name on up to three lines, a formatted
 * duration, a watched-percentage label and, in edit mode, a selection circle. A full bind goes
 * through convert, while a "select" payload rebinds only the circle from the item's select flag.
 * Both paths read the isEdit field set by setEdit and must stay in step.
 */
package com.ralrovio.business.cache.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.TimeFormater;
import com.ralrovio.data.bean.GoodsSubsetBean;

import java.util.List;

//已缓存列表item适配器
public class CachedListAdapterItem extends BaseQuickAdapter<GoodsSubsetBean.ChildrenBean, BaseViewHolder> {

    //是否是编辑列表
    private boolean isEdit;

    /**
     * Only stores the flag, so callers must notify the adapter afterwards for visible rows to
     * change.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public CachedListAdapterItem(List<GoodsSubsetBean.ChildrenBean> data) {
        super(R.layout.item_cached_list_item, data);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind through the base adapter. Any payload other
        // than "select" leaves the row unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Object object = payloads.get(0);
            if ("select".equals(object)) {
                //选中(圈)
                if (isEdit) {
                    holder.getView(R.id.iv_zhuang_tai).setVisibility(View.VISIBLE);

                    if (getItem(position).isSelect()) {
                        holder.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_xz);
                    } else {
                        holder.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_wxz);
                    }
                } else {
                    holder.getView(R.id.iv_zhuang_tai).setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSubsetBean.ChildrenBean item) {
        // Clicks on the row background and on the circle go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.view_bg, R.id.iv_zhuang_tai);

        TextView tv = helper.getView(R.id.tv_mc);
        tv.setMaxLines(3);
        helper.setText(R.id.tv_mc, item.getName());

        String strShiChang = TimeFormater.timeConversion(item.getV_time());
        helper.setText(R.id.tv_shi_chang, strShiChang);

        // The label shows only once playback has a saved position. A rate of "0" is shown as 1%,
        // and any other rate string is shown as it is, e.g. "45" gives 已播45%.
        if (item.getLast_second() > 0) {
            helper.getView(R.id.tv_yi_bo).setVisibility(View.VISIBLE);
            if (TextUtils.equals(item.getWatch_rate(), "0")) {
                helper.setText(R.id.tv_yi_bo, "已播1%");
            } else {
                helper.setText(R.id.tv_yi_bo, "已播" + item.getWatch_rate() + "%");
            }
        } else {
            helper.getView(R.id.tv_yi_bo).setVisibility(View.GONE);
        }

        //选中(圈)
        if (isEdit) {
            helper.getView(R.id.iv_zhuang_tai).setVisibility(View.VISIBLE);

            if (item.isSelect()) {
                helper.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_xz);
            } else {
                helper.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_wxz);
            }
        } else {
            helper.getView(R.id.iv_zhuang_tai).setVisibility(View.GONE);
        }
    }
}
