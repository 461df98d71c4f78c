/*
 * Binds the entries of a directory switcher. It highlights the row whose layout position equals
 * lv1_pos and shows an update badge for entries whose is_update is 1. The highlight comes only
 * from lv1_pos and not from the items, so after setLv1_pos the caller must rebind the rows for the
 * change to show.
 */
package com.ralrovio.business.course.subject.aliyunplayer.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.GoodsSubsetBean;

import java.util.List;

/**
 * 切换二目录
 */

public class SwitchDirectoryAdapter extends BaseQuickAdapter<GoodsSubsetBean.ChildrenBean, BaseViewHolder> {

    private int lv1_pos = 0;

    public void setLv1_pos(int lv1_pos) {
        this.lv1_pos = lv1_pos;
    }

    public SwitchDirectoryAdapter(List<GoodsSubsetBean.ChildrenBean> data) {
        super(R.layout.item_switch_directory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSubsetBean.ChildrenBean item) {

        helper.setText(R.id.tv, item.getName());
        helper.getView(R.id.iv_geng_xin).setVisibility(item.getIs_update() == 1 ? View.VISIBLE : View.GONE);

        // The match uses layout position, so lv1_pos 2 highlights the third visible row, and the
        // default of 0 highlights the first.
        if (lv1_pos == helper.getLayoutPosition()){
            helper.setBackgroundRes(R.id.view_bg, R.color.c_f0fcfc);
            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.c_01b2ad));
        }else{
            helper.setBackgroundRes(R.id.view_bg, R.color.background);
            helper.getView(R.id.iv).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.c_333333));
        }
    }
}
