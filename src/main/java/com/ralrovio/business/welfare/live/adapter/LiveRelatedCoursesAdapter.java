/*
 * Adapter that lists related products with their name and duration in two text views.
 */
package com.ralrovio.business.welfare.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.LiveBroadcastSourseBean;

import java.util.List;

public class LiveRelatedCoursesAdapter extends BaseQuickAdapter<LiveBroadcastSourseBean.ProductsBean, BaseViewHolder> {

    public LiveRelatedCoursesAdapter(List<LiveBroadcastSourseBean.ProductsBean> data) {
        super(R.layout.item_live_related_courses , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBroadcastSourseBean.ProductsBean item) {
        // Concatenating with "" turns each value into a string, so a null name shows as "null".
        helper.setText(R.id.tv1 , item.getName()+"")
                .setText(R.id.tv2 , item.getDuration() + "");
    }

}
