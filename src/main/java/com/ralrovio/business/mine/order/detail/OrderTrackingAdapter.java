/*
 * Binds tracking entries, each showing its accept time and remark. The first row gets a distinct
 * icon, and a connecting line is drawn only when the list has several entries.
 */
package com.ralrovio.business.mine.order.detail;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.order.TrackingContentBean;

import java.util.List;

public class OrderTrackingAdapter extends BaseQuickAdapter<TrackingContentBean, BaseViewHolder> {
    public OrderTrackingAdapter(List<TrackingContentBean> data) {
        super(R.layout.item_order_tracking, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TrackingContentBean trackingContentBean) {
        // Position 0 gets ima_wl_1 and every later row gets ima_wl_2, so the icon depends on
        // layout position rather than on the entry itself.
        if (baseViewHolder.getLayoutPosition() == 0){
            ((ImageView)baseViewHolder.getView(R.id.iv_1)).setImageResource(R.drawable.ima_wl_1);
        }else {
            ((ImageView )baseViewHolder.getView(R.id.iv_1)).setImageResource(R.drawable.ima_wl_2);
        }
        // The check covers the whole list, not the row. With two or more entries every row shows
        // the line, the last one included; with a single entry it is hidden.
        if (getData() != null && getData().size() > 1){
            baseViewHolder.getView(R.id.iv_line).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.iv_line).setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_accept_time, trackingContentBean.getAccept_time() + "")
                .setText(R.id.tv_remark, trackingContentBean.getRemark() + "");
    }
}
