/*
 * Shows a course outline as rows, each holding a nested RecyclerView of lessons bound by
 * CourseCatalogueAdapterItem. A row whose bean has a name is a collapsible chapter header; a row
 * with no name shows its children directly with no header. The purchase and continue flags held
 * here are copied into the nested adapter on each bind. Lesson clicks are filtered (unbought
 * non-audition lessons show a toast, a playing lesson is ignored) before reaching
 * OnItemClickListener2 with the group and child positions.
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
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.GoodsSubsetBean.ChildrenBean;
import com.ralrovio.util.ScreenUtils;
import com.ralrovio.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogueAdapter extends BaseQuickAdapter<ChildrenBean, CourseCatalogueAdapter.ViewHolder2> {

    private OnItemClickListener2 onItemClickListener2;


    /**
     * Defaults to true; like isBuy, a change reaches the lesson rows only when this row is bound
     * again.
     */
    private boolean isContinue = true;

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    private boolean isBuy;

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener2 = onItemClickListener;
    }

    public CourseCatalogueAdapter(List<ChildrenBean> data) {
        super(R.layout.item_course_catalogue, data);
    }

    @Override
    protected void convert(ViewHolder2 holder, ChildrenBean bean) {
        // The nested adapter wraps this same list, so it is cleared and refilled rather than
        // replaced; a new list object would not reach the nested adapter.
        holder.list.clear();
        RecyclerView rv = holder.getView(R.id.rv);

        rv.setFocusableInTouchMode(false);
        rv.setFocusable(false);

        // The cast requires the nested list's parent in the row layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
        boolean isHaveGroup;
        //父目录
        if (bean != null && !TextUtils.isEmpty(bean.getName())) {
            //是一级目录
            layoutParams.topMargin = 0;
            holder.getView(R.id.view_level_1).setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_mc, bean.getName());
            holder.getView(R.id.iv_geng_xin).setVisibility(bean.getIs_update() == 1 ? View.VISIBLE : View.GONE);
            isHaveGroup = true;
            //展开状态
            if (bean.isExpanded()) {
                holder.setBackgroundRes(R.id.view_level_1, R.drawable.stroke_ffffff_e6e6e6_top_10);
                holder.setImageResource(R.id.iv_jian_tou, R.drawable.ima_kcml_lb_t);
                rv.setVisibility(View.VISIBLE);
                rv.setBackgroundResource(R.drawable.shape_f7fafa_bottom_10);

                // A collapsed chapter leaves the list empty, so its nested adapter holds no
                // lessons.
                holder.list.addAll(bean.getChildren());

            } else {
                holder.setBackgroundRes(R.id.view_level_1, R.drawable.stroke_ffffff_e6e6e6_10);
                holder.setImageResource(R.id.iv_jian_tou, R.drawable.ima_kcml_lb_b);

                rv.setVisibility(View.GONE);
            }

        } else {
            //是二级目录 子级

            layoutParams.topMargin = 20;

            holder.getView(R.id.view_level_1).setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            rv.setBackgroundResource(R.drawable.shape_f7fafa_10);
            holder.list.addAll(bean.getChildren());
            //没有组
            isHaveGroup = false;

        }

        rv.setLayoutParams(layoutParams);

        // The nested adapter and its click handler are made once per holder; later binds only
        // update its flags and refresh it. The handler reads data through
        // holder.getLayoutPosition(), so it follows whatever row the holder shows after recycling.
        if (holder.adapterItem == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            holder.adapterItem = new CourseCatalogueAdapterItem(holder.list);
            holder.adapterItem.setBuy(isBuy);
            holder.adapterItem.setContinue(isContinue);
            holder.adapterItem.setHaveGroup(isHaveGroup);

            rv.setAdapter(holder.adapterItem);

            holder.adapterItem.setOnItemClickListener((adapter, view, position) -> {
                if (onItemClickListener2 != null) {

                    if (!isBuy && getData().get(holder.getLayoutPosition()).getChildren().get(position).getIs_audition() != 1) {
                        ToastUtils.showToast(mContext, "请购买后观看");
                        return;
                    }
                    if (getData().get(holder.getLayoutPosition()).getChildren().get(position).isPlay()) {
                        return;
                    }

                    // The nested adapter is passed on so the listener can refresh the lesson rows
                    // after changing play state.
                    onItemClickListener2.onItemClick(view, holder.adapterItem, holder.getLayoutPosition(), position);
                }
            });


        } else {
            holder.adapterItem.setBuy(isBuy);
            holder.adapterItem.setContinue(isContinue);
            holder.adapterItem.setHaveGroup(isHaveGroup);
            holder.adapterItem.notifyDataSetChanged();
        }


        //箭头处理
        holder.getView(R.id.iv_jian_tou).setVisibility(View.VISIBLE);


        // Flipping the flag and rebinding this row refills or empties the lesson list above.
        holder.getView(R.id.view_level_1).setOnClickListener(v -> {
            bean.setExpanded(!bean.isExpanded());
            notifyItemChanged(holder.getLayoutPosition());
        });


    }


    /**
     * 定位到1级位置上
     */
    public void setScrollToPosition(RecyclerView rv, int index, int firstVisibleItemPosition) {
        // Converts 75 dp per first visible position to pixels, then scrolls index to the top
        // shifted upward by that amount: index 3 with firstVisibleItemPosition 2 places row 3 150
        // dp above the top edge.
        int index_offset_top = ScreenUtils.dipTopx(WTKApp.getAppContext(), 75 * firstVisibleItemPosition);

        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(index, -index_offset_top);
    }


    /**
     * Keeps each row's lesson list and nested adapter so they survive recycling.
     */
    static class ViewHolder2 extends BaseViewHolder {
        private List<ChildrenBean> list = new ArrayList<>();
        private CourseCatalogueAdapterItem adapterItem;

        ViewHolder2(View view) {
            super(view);
        }
    }


    public interface OnItemClickListener2 {

        /**
         * groupPosition is the outer row and childPosition the lesson within it.
         */
        void onItemClick(View view, BaseQuickAdapter adapter, int groupPosition, int childPosition);
    }
}
