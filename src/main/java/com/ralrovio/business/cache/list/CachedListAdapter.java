/*
 * Outer list adapter for cached lessons. Each row is a top-level directory entry whose children
 * appear in a nested CachedListAdapterItem inside the row's own RecyclerView. On each bind the
 * adapter's isEdit flag is pushed into the nested adapter. Child clicks go out through
 * OnItemClickListener2 with both the outer and the inner position. Named rows show a header;
 * unnamed rows hide it and take a top margin.
 */
package com.ralrovio.business.cache.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.GoodsSubsetBean;

import java.util.ArrayList;
import java.util.List;

public class CachedListAdapter extends BaseQuickAdapter<GoodsSubsetBean.ChildrenBean, CachedListAdapter.ViewHolder2> {

    /**
     * Read only in convert, so a change reaches rows only when they are rebound; callers call
     * notifyDataSetChanged after setEdit.
     */
    private boolean isEdit;

    public CachedListAdapter(List<GoodsSubsetBean.ChildrenBean> data) {
        super(R.layout.item_course_catalogue, data);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * position is the outer row's layout position and position2 is the index inside that row's
     * nested list.
     */
    public interface OnItemClickListener2 {

        /**
         * 条目点击事件
         *
         * @param view 被点击的控件
         */
        void onItemClick(View view, BaseQuickAdapter mAdapter, int position, int position2);
    }

    private OnItemClickListener2 onItemClickListener2;

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    @Override
    protected void convert(ViewHolder2 helper, GoodsSubsetBean.ChildrenBean item) {
        // The holder's own list is refilled on every bind, and it is the list the nested adapter
        // was built with, so a recycled holder shows the new row's children.
        helper.list.clear();
        helper.list.addAll(item.getChildren());

        RecyclerView rv = helper.getView(R.id.rv);
        rv.setFocusableInTouchMode(false);
        rv.setFocusable(false);
        // The first bind of a holder creates the nested layout manager, adapter and click
        // forwarding. Later binds only update the edit flag and refresh, so listeners are not
        // stacked.
        if (helper.adapterItem == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            helper.adapterItem = new CachedListAdapterItem(helper.list);
            helper.adapterItem.setEdit(isEdit);
            rv.setAdapter(helper.adapterItem);
            helper.adapterItem.setOnItemChildClickListener((adapter, view, position) -> {
                if (onItemClickListener2 != null) {
                    // The outer position is read at click time, so it stays correct after the
                    // holder is recycled for another row.
                    onItemClickListener2.onItemClick(view, helper.adapterItem, helper.getLayoutPosition(), position);
                }
            });
        } else {
            helper.adapterItem.setEdit(isEdit);
            helper.adapterItem.notifyDataSetChanged();
        }

        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) rv.getLayoutParams();
        // Named rows get no margin, a visible header with rounded top corners, and a list with
        // rounded bottom corners. Unnamed rows hide the header and use a 20 top margin with a
        // fully rounded list.
        if (item != null && !TextUtils.isEmpty(item.getName())) {
            ll.topMargin = 0;

            helper.getView(R.id.view_level_1).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.view_level_1, R.drawable.stroke_ffffff_top_10_n);
            helper.setText(R.id.tv_mc, item.getName());
            rv.setBackgroundResource(R.drawable.shape_ffffff_bottom_10);
        } else {
            ll.topMargin = 20;

            helper.getView(R.id.view_level_1).setVisibility(View.GONE);
            rv.setBackgroundResource(R.drawable.stroke_ffffff_10);
        }
        rv.setLayoutParams(ll);
    }

    /**
     * Holds the nested adapter and its backing list so they survive rebinding of the same holder.
     */
    static class ViewHolder2 extends BaseViewHolder {
        private List<GoodsSubsetBean.ChildrenBean> list = new ArrayList<>();
        private CachedListAdapterItem adapterItem;

        ViewHolder2(View itemView) {
            super(itemView);
        }
    }
}
