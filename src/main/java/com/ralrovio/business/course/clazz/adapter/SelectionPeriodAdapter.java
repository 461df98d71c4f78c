/*
 * Renders each service-time option as a tile labelled with its value followed by 考期. The tile is
 * highlighted when the bean reports itself selected; the adapter only reads selection from the
 * beans.
 */
package com.ralrovio.business.course.clazz.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.ServiceTimeListsBean;

import java.util.List;

public class SelectionPeriodAdapter extends BaseQuickAdapter<ServiceTimeListsBean, BaseViewHolder> {

    public SelectionPeriodAdapter(List<ServiceTimeListsBean> data) {
        super(R.layout.itme_selection_period, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTimeListsBean resultScoreBean) {
        TextView tv = (TextView) helper.getView(R.id.tv);
        // For a service time of 2 the label reads 2考期.
        tv.setText(resultScoreBean.getService_time() + "考期");

        // Both branches set the colour and the background, so a recycled tile never keeps the
        // previous row's style.
        if (resultScoreBean.isSelect()) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_01b2ad));
            tv.setBackgroundResource(R.drawable.stroke_f0fcfc_01b2ad_6);

        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
            tv.setBackgroundResource(R.drawable.shape_f7fafa_6);
        }
    }
}
