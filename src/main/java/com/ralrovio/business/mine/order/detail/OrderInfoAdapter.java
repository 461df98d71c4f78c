/*
 * Binds order item rows. The name goes into the title; the validity line shows start and end time
 * under a course label for type 1 or a class label for type 2; type 3 hides that line.
 */
package com.ralrovio.business.mine.order.detail;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.order.ThingsBean;

import java.util.List;

public class OrderInfoAdapter extends BaseQuickAdapter<ThingsBean, BaseViewHolder> {
    public OrderInfoAdapter(List<ThingsBean> data) {
        super(R.layout.item_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ThingsBean thingsBean) {
        // Concatenating with an empty string shows a null name as the text null rather than
        // throwing.
        baseViewHolder.setText(R.id.tv_order_book_title, thingsBean.getName() + "");
        TextView tvOrderCourseTime = (TextView) baseViewHolder.getView(R.id.tv_order_course_time);
        // Any type other than 1, 2 or 3 leaves the validity line untouched, so a recycled row
        // keeps what it last showed.
        if (thingsBean.getType() == 1){//课程
            tvOrderCourseTime.setText("课程有效期： " + thingsBean.getStart_time() + " 至 " + thingsBean.getEnd_time());
            tvOrderCourseTime.setVisibility(View.VISIBLE);
        }else if (thingsBean.getType() == 2){//班级
            tvOrderCourseTime.setText("班级有效期： " + thingsBean.getStart_time() + " 至 " + thingsBean.getEnd_time());
            tvOrderCourseTime.setVisibility(View.VISIBLE);
        }else if (thingsBean.getType() == 3){
            tvOrderCourseTime.setVisibility(View.GONE);
        }
    }
}
