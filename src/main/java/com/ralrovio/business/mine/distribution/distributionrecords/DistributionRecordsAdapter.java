/*
 * Recycler adapter that renders each distribution log entry into item_distribution_records. Each
 * row gets a name, a count-and-earnings line, a carry-on marker and a thumbnail loaded by Glide.
 */
package com.ralrovio.business.mine.distribution.distributionrecords;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.DistributionDistributionLogBean;

import java.util.List;

public class DistributionRecordsAdapter extends BaseQuickAdapter<DistributionDistributionLogBean.DataBean, BaseViewHolder> {
    public DistributionRecordsAdapter( List<DistributionDistributionLogBean.DataBean> datas) {
        super(R.layout.item_distribution_records, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionDistributionLogBean.DataBean item) {
        // Appending an empty string turns the name into a String for setText, whatever type it
        // has.
        helper.setText(R.id.tv_title, item.getName()+"")
                .setText(R.id.tv_shouyi, "分销"+item.getTotal()+"单  累计收益¥"+item.getSum())
                .setTextColor(R.id.tv_shouyi, Color.parseColor(item.getTotal()==0?"#999999":"#28BE96"))
                .setVisible(R.id.tv_zhuan,item.getCarry_on()==1);
        // Glide loads the thumbnail into the row's ImageView, scoped to the adapter's context.
        Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.iv));
    }
}
