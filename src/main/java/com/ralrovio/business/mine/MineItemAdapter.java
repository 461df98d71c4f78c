/*
 * Binds MineItemBean rows into item_mine_item: each name is drawn with its icon above it, and a
 * small dot marks items whose dot count is positive.
 */
package com.ralrovio.business.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.MineItemBean;
import com.ralrovio.widgets.NumTextView;

import java.util.List;

public class MineItemAdapter extends BaseQuickAdapter<MineItemBean, BaseViewHolder> {
    public MineItemAdapter(List<MineItemBean> list) {
        super(R.layout.item_mine_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItemBean item) {
        NumTextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // The resource id from the item becomes the top compound drawable; the other three sides
        // are cleared.
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(item.getResId()),
                null, null);

        // 设置小红点
        if (item.getDotNum() > 0) {
            tvName.setShowSmallDot(true);
        } else {
            tvName.setShowSmallDot(false);
        }
    }
}
