/*
 * Shows a two-level notes catalogue. Each outer row is a chapter with an optional title bar and an
 * inner RecyclerView that lists its children through MyCourseNotesListAdapterItem. Tapping the
 * title flips the item's expanded flag and rebinds that row, which fills or empties the inner
 * list. Child clicks from the inner adapter are passed on through OnItemClickListener2 with both
 * the outer and inner positions.
 */
package com.ralrovio.business.course.subject.aliyunplayer.adapter;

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

/**
 * 我的笔记列表
 */

public class MyCourseNotesListAdapter extends BaseQuickAdapter<GoodsSubsetBean.ChildrenBean, MyCourseNotesListAdapter.ViewHolder2> {

    /**
     * Each holder owns its inner list and adapter, so a recycled holder reuses them rather than
     * building a new adapter on every bind.
     */
    static class ViewHolder2 extends BaseViewHolder {
        private List<GoodsSubsetBean.ChildrenBean> list = new ArrayList<>();

        private MyCourseNotesListAdapterItem adapterItem;
        ViewHolder2(View v) {
            super(v);
        }
    }

    private OnItemClickListener2 onItemClickListener2;
    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    /**
     * position is the outer row's layout position; tmp_position is the child's position inside the
     * inner adapter.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, BaseQuickAdapter baseQuickAdapter,int position,int tmp_position);
    }


    public MyCourseNotesListAdapter(List<GoodsSubsetBean.ChildrenBean> data) {
        super(R.layout.item_course_catalogue, data);
    }

    @Override
    protected void convert(ViewHolder2 helper, GoodsSubsetBean.ChildrenBean item) {

        // The list is cleared first so that a collapsed row, or a recycled holder, shows no
        // children left from the previous bind.
        helper.list.clear();

        RecyclerView rv = helper.getView(R.id.rv);

        rv.setFocusableInTouchMode(false);
        rv.setFocusable(false);

        LinearLayout.LayoutParams rv_lp = (LinearLayout.LayoutParams) rv.getLayoutParams();

        // Rows without a title show their children every time with a 20 px top gap and ignore the
        // expanded flag. Titled rows get no gap.
        if (item == null || TextUtils.isEmpty(item.getName())){
            // 无标题：直接显示子项
            rv_lp.topMargin = 20;

            helper.getView(R.id.view_level_1).setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            rv.setBackgroundResource(R.drawable.stroke_ffffff_10);
            helper.list.addAll(item.getChildren());
        }else{
            // 有标题：按展开状态显示子项
            rv_lp.topMargin = 0;

            helper.getView(R.id.view_level_1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_mc, item.getName());
            if (item.isExpanded()) {
                helper.setBackgroundRes(R.id.view_level_1, R.drawable.stroke_ffffff_top_10_n);
                helper.setImageResource(R.id.iv_jian_tou, R.drawable.ima_kcml_lb_t);
                rv.setVisibility(View.VISIBLE);
                rv.setBackgroundResource(R.drawable.shape_ffffff_bottom_10);
                helper.list.addAll(item.getChildren());
            } else {
                helper.setBackgroundRes(R.id.view_level_1, R.drawable.stroke_ffffff_10);
                helper.setImageResource(R.id.iv_jian_tou, R.drawable.ima_kcml_lb_b);
                rv.setVisibility(View.GONE);
            }
        }

        rv.setLayoutParams(rv_lp);


        // The first bind creates the layout manager and the adapter over helper.list. Later binds
        // only refresh, because the adapter already holds the same list object that was just
        // refilled.
        if (helper.adapterItem != null){
            helper.adapterItem.notifyDataSetChanged();
        }else{
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            helper.adapterItem = new MyCourseNotesListAdapterItem(helper.list);
            rv.setAdapter(helper.adapterItem);
            helper.adapterItem.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                if (onItemClickListener2 != null) {
                    // getLayoutPosition is read at click time, so the reported outer position
                    // follows the row even after rows above it change.
                    onItemClickListener2.onItemClick(view, helper.adapterItem, helper.getLayoutPosition(),position);
                }
            });
        }


        helper.getView(R.id.iv_jian_tou).setVisibility(View.VISIBLE);

        // 点击标题展开或收起
        helper.getView(R.id.view_level_1).setOnClickListener(view -> {
            // The expanded flag lives on the data item, so the state survives recycling and is
            // restored each time the row is bound.
            item.setExpanded(!item.isExpanded());
            notifyItemChanged(helper.getLayoutPosition());
        });

    }

}
