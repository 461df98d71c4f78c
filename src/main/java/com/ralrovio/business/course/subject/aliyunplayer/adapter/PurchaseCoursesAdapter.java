/*
 * Binds each purchase spec as a text chip showing its name. A spec whose select flag is set gets
 * c_01b2ad text on a stroked background; any other spec is grey. The adapter keeps no selection of
 * its own, so callers change the flags on the items and rebind.
 */
package com.ralrovio.business.course.subject.aliyunplayer.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.SGDetailBean;

import java.util.List;

/**
 * 购买课程的规格
 */

public class PurchaseCoursesAdapter extends BaseQuickAdapter<SGDetailBean.DetailBean.SpecsListsBean, BaseViewHolder> {

    public PurchaseCoursesAdapter(List<SGDetailBean.DetailBean.SpecsListsBean> data) {
        super(R.layout.item_purchase_courses, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SGDetailBean.DetailBean.SpecsListsBean item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getSpecs_name());
        // Both branches set both the colour and the background, so a recycled chip never keeps the
        // previous row's highlight.
        if (item.isSelect()){
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_01b2ad));
            tv.setBackgroundResource(R.drawable.stroke_f0fcfc_01b2ad_6);
        }else{
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
            tv.setBackgroundResource(R.drawable.shape_f7fafa_6);
        }
    }
}
