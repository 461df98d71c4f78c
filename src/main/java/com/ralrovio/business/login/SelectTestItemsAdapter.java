/*
 * Binds one platform row for the picker. It loads the icon with Glide, sets the name, and picks
 * the background and text color from the item's select flag, which SelectTestItemsActivity sets on
 * tap.
 */
package com.ralrovio.business.login;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.PlatformListsBean;

import java.util.List;

public class SelectTestItemsAdapter extends BaseQuickAdapter<PlatformListsBean.ListsBean, BaseViewHolder> {

    public SelectTestItemsAdapter(List<PlatformListsBean.ListsBean> list) {
        super(R.layout.item_select_test_items, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformListsBean.ListsBean item) {

        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv));

        helper.setText(R.id.tv, item.getName());

        // Both branches set the background and the color, because a recycled holder would
        // otherwise keep the previous row's highlight.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.view_bg, R.drawable.bg_xzxm_1);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.c_ffffff));
        } else {
            helper.setBackgroundRes(R.id.view_bg, R.drawable.bg_xzxm_2);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.c_666666));
        }
    }
}
