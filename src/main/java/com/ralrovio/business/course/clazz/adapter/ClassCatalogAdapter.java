/*
 * Binds each catalog child item to a row that shows its name and a right-hand action label. Bought
 * items get a 去学习 label with a teal outline, items open for audition get a 试听 label with a red
 * outline, and any other item hides the label.
 */
package com.ralrovio.business.course.clazz.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.SGDetailBean;

import java.util.List;

public class ClassCatalogAdapter extends BaseQuickAdapter<SGDetailBean.ListsBean.ChildBean, BaseViewHolder> {

    public ClassCatalogAdapter(List<SGDetailBean.ListsBean.ChildBean> data) {
        super(R.layout.item_class_catalog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SGDetailBean.ListsBean.ChildBean bean) {
        helper.setText(R.id.tv_mc, bean.getName());

        TextView tvRight = (TextView) helper.getView(R.id.tv_right);
        // Rows are recycled, so the label is made visible again before the checks below, which may
        // hide it.
        tvRight.setVisibility(View.VISIBLE);

        // Purchase is checked first, so an item that is both bought and open for audition shows
        // 去学习.
        if (bean.getIs_buy() == 1) {
            GradientDrawable drawable = new GradientDrawable();
            // A radius of 50 px with a 1 px stroke draws a rounded outline around the label
            // instead of a filled box.
            drawable.setCornerRadius(50);
            drawable.setStroke(1, Color.parseColor("#01B2AD"));

            tvRight.setText("去学习");
            tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.c_01b2ad));
            tvRight.setBackground(drawable);

        } else if (bean.getIs_audition() == 1) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(50);
            drawable.setStroke(1, Color.parseColor("#F55741"));

            tvRight.setText("试听");
            tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.c_f55741));
            tvRight.setBackground(drawable);

        } else {
            tvRight.setVisibility(View.GONE);
        }
    }
}
