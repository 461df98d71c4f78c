/*
 * Binds each platform entry to one row of the platform picker, showing only the entry's name.
 */
package com.ralrovio.business.course.subject.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.PlatformListsBean;

import java.util.List;

public class SelectItemAdapter extends BaseQuickAdapter<PlatformListsBean.ListsBean, BaseViewHolder> {
    public SelectItemAdapter(@Nullable List<PlatformListsBean.ListsBean> data) {
        // Rows use item_select_platform. Passing a null list starts the adapter with no rows.
        super(R.layout.item_select_platform, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlatformListsBean.ListsBean item) {
        // The name goes into the tv view unchanged.
        helper.setText(R.id.tv, item.getName());
    }
}
