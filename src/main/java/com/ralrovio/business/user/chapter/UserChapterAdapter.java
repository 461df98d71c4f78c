/*
 * Shows each top-level chapter as an expandable row. The expand icon and the title area both
 * toggle a child container. On first expand, renderChildView fills it with one item_chapter row
 * per child. Tapping a child row builds a ChapterBean and opens CaseAnswerActivity when aCase is
 * set, otherwise ChapterAnswerActivity, passing the list type and the two filter strings.
 */
package com.ralrovio.business.user.chapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.UserChapterBean;
import com.ralrovio.util.JumpUtils;

import java.util.List;

public class UserChapterAdapter extends BaseRecyclerAdapter<UserChapterBean> {
    private Context mContext;
    /**
     * An activity type code, passed to the answer screen as key_extra_8.
     */
    private int userSubjectsType;
    private boolean aCase;
    private String j_dataType;
    private String j_examType;

    /**
     * Read when a child is tapped, so a change here affects rows that are already shown.
     */
    public void setCase(boolean aCase) {
        this.aCase = aCase;
    }

    public UserChapterAdapter(Context context,int userSubjectsType,boolean aCase, String j_dataType,
    String j_examType) {
        super(R.layout.item_chapter);
        mContext = context;
        this.userSubjectsType = userSubjectsType;
        this.aCase = aCase;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, UserChapterBean data, int position) {
        final LinearLayout ll_child = (LinearLayout) holder.itemView.findViewById(R.id.ll_chapter_content);
        final ImageView ivExpand = (ImageView) holder.itemView.findViewById(R.id.iv_expand);
        final RelativeLayout rlChapterName = (RelativeLayout) holder.itemView.findViewById(R.id.rl_chapter_name);
        // The reset icon and the continue button are hidden on every row.
        holder.itemView.findViewById(R.id.iv_chongzhi).setVisibility(View.GONE);
        // A recycled holder may arrive from another row, expanded or collapsed. Its child
        // container is emptied, and refilled with this row's children when expanded, so no stale
        // rows remain.
        ll_child.removeAllViews();
        // The container's visibility carries over from the row that last used this holder. If it
        // is still open, it is refilled at once with this row's children.
        if (ll_child.getVisibility() == View.VISIBLE) {
            ll_child.setVisibility(View.VISIBLE);
            renderChildView(data.getChild(), ll_child);
        }
        TextView btn_goon = holder.itemView.findViewById(R.id.tv_goon);
        btn_goon.setVisibility(View.GONE);

        // Collapsing only hides the children. Expanding again calls renderChildView, which skips
        // the work because the container is not empty.
        ivExpand.setOnClickListener(v -> {

            if (ll_child.getVisibility() == View.VISIBLE) {
                ll_child.setVisibility(View.GONE);
                ivExpand.setImageResource(R.mipmap.btn_g_plus);
            } else {
                ll_child.setVisibility(View.VISIBLE);
                ivExpand.setImageResource(R.mipmap.btn_g_minus);
                renderChildView(data.getChild(), ll_child);
            }
        });
        // The title area gives the same toggle as the icon, so both stay in step through the
        // shared visibility check.
        rlChapterName.setOnClickListener(v -> {
            if (ll_child.getVisibility() == View.VISIBLE) {
                ll_child.setVisibility(View.GONE);
                ivExpand.setImageResource(R.mipmap.btn_g_plus);
            } else {
                ll_child.setVisibility(View.VISIBLE);
                ivExpand.setImageResource(R.mipmap.btn_g_minus);
                renderChildView(data.getChild(), ll_child);
            }
        });


        holder.text(R.id.tv_chapter_name, data.getTitle());
        holder.text(R.id.tv_progress, data.getTotal());
    }

    private void renderChildView(List<UserChapterBean> child, LinearLayout ll_child) {
        // Filling only an empty container prevents duplicates. For three children, the first
        // expand adds three rows and later expands find three and add none. A null or empty list
        // leaves the container empty.
        if (ll_child.getChildCount() == 0 && child != null && child.size() > 0) {
            for (int i = 0; i < child.size(); i++) {
                final UserChapterBean childBean = child.get(i);
                View ll = LayoutInflater.from(mContext).inflate(R.layout.item_chapter, null);
                TextView tvName = ll.findViewById(R.id.tv_chapter_name);
                tvName.setText(childBean.getTitle());
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                ll.findViewById(R.id.iv_expand).setVisibility(View.INVISIBLE);
                TextView tvProgress = ll.findViewById(R.id.tv_progress);
                tvProgress.setText(childBean.getTotal());
                ll.findViewById(R.id.iv_chongzhi).setVisibility(View.GONE);
                TextView btn_goon = ll.findViewById(R.id.tv_goon);
                btn_goon.setVisibility(View.GONE);
                RelativeLayout rlChapterName = ll.findViewById(R.id.rl_chapter_name);
                rlChapterName.setOnClickListener(v -> {
                    // The answer screen receives only id, title and total, copied into a new
                    // ChapterBean. key_extra_2 tells it the request came from the user chapter
                    // list.
                    ChapterBean chapterBean = new ChapterBean();
                    chapterBean.setId(childBean.getId());
                    chapterBean.setTitle(childBean.getTitle());
                    chapterBean.setTotal(childBean.getTotal());
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("key_extra_1", chapterBean);
                    bundle1.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter_user);
                    bundle1.putInt("key_extra_8", userSubjectsType);
                    if (aCase) {
                        JumpUtils.jumpActivityProject(mContext, CaseAnswerActivity.class, bundle1,j_dataType,j_examType);
                    } else {
                        JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle1,j_dataType,j_examType);
                    }
                });

                ll_child.addView(ll);
            }
        }
    }

}
