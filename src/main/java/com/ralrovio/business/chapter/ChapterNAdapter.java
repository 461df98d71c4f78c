/*
 * Shows a two-level list of chapters in a RecyclerView: the top-level beans passed to setData,
 * with the child beans of each expanded one below it. AllList keeps the top level, and list holds
 * the flattened rows that refresh rebuilds from it and that onBindViewHolder and getItemCount
 * read. A row tap either toggles expansion through expand, which calls refresh, or opens an answer
 * screen; categoryId and type choose between CaseAnswerActivity and ChapterAnswerActivity. The
 * JxdtBean given to setJXDT decides which rows show the continue button. setType and setJXDT only
 * store values, so callers refresh afterwards to redraw.
 */
package com.ralrovio.business.chapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovio.R;
import com.ralrovio.business.answer.example.formal.CaseAnswerActivity;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.JxdtBean;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.dialog_ios.IOSDialogClickListener;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class ChapterNAdapter extends RecyclerView.Adapter {

    /**
     * Starts at 1 from the constructor. With categoryId "5" or "8", the value 1 routes taps to
     * CaseAnswerActivity and any other value to ChapterAnswerActivity. For every other category
     * the value is not read.
     */
    private int              type;
    /**
     * Flattened rows in display order. The positions given to onBindViewHolder index into this
     * list, so it changes only inside refresh, which also notifies the view.
     */
    private List<ChapterBean> list    = new ArrayList<>();
    /**
     * Holds the top-level beans only, each marked as parent by setData. Its order defines the
     * positions stored in expList.
     */
    private List<ChapterBean> AllList = new ArrayList<>();
    /**
     * Positions in AllList that were expanded before the last setData. They are restored by
     * position, not by id.
     */
    private List<Integer> expList = new ArrayList<>();
    private Context mContext;
    private String categoryId;
    private String j_dataType;
    private String j_examType;
    private JxdtBean mJxdtBean;

    /**
     * No rows exist until setData is called. categoryId must be non-null, because binding and
     * every click path call equals on it.
     */
    public ChapterNAdapter(Context context, String categoryId, String j_dataType, String j_examType) {
        this.mContext = context;
        this.type = 1;
        this.categoryId = categoryId;
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
    }


    /**
     * Rebuilds the top level from listData and keeps expansion by index. Example: if the old
     * AllList had three beans with only index 1 expanded, expList becomes [1], and in a new list
     * of four beans the one at index 1 is expanded. A null listData leaves the adapter empty.
     */
    public void setData(List<ChapterBean> listData) {

        // remember which top-level items were expanded before replacing the data
        if (AllList.size() > 0) {
            // Runs only when there was old data. On the first call, or after an empty list,
            // expList keeps the positions from an earlier call.
            expList.clear();
            for (int i = 0; i < AllList.size(); i++) {
                if (AllList.get(i).getIsExpand() == 1) {
                    expList.add(i);
                }
            }
        }

        AllList.clear();
        if (listData != null) {
            for (int i = 0; i < listData.size(); i++) {
                ChapterBean itemBean = listData.get(i);
                // Only sets the flag. A bean that already arrives with isExpand 1 stays expanded
                // even if its position is not in expList.
                if(expList.contains(i)) {
                    itemBean.setIsExpand(1);
                }
                // Every top-level bean is forced to be a parent, and that decides its look and
                // click behaviour in onBindViewHolder.
                itemBean.setParent(true);
                itemBean.setShow(0);
                AllList.add(itemBean);
            }
        }


        refresh();
    }

    /**
     * Flattens AllList into list, putting each expanded parent's children directly after it.
     * Example: A expanded with children a1 and a2, plus B collapsed, gives rows A, a1, a2, B, so
     * getItemCount returns 4. A null child list adds nothing.
     */
    public void refresh() {
        list.clear();
        for (ChapterBean itemSelector : AllList) {
            list.add(itemSelector);
            if (itemSelector.getIsExpand() == 1) {
                List<ChapterBean> list1 = itemSelector.getChild();
                if (list1 != null) {
                    for (ChapterBean bean : list1) {
                        bean.setShow(0);
                        list.add(bean);
                    }
                }
            }
        }

        // Redraws all rows, because expanding or collapsing shifts the position of every row after
        // the toggled one.
        notifyDataSetChanged();
    }

    /**
     * The value is only stored. Rows already on screen keep their routing and buttons until the
     * next refresh or setData.
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * Binds the row at position i of list. Each view that differs between parent and child rows is
     * set in both branches, because a recycled holder keeps whatever the previous row left in it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        ViewOtherHolder viewOtherHolder = (ViewOtherHolder) holder;
        final ChapterBean itemBean = list.get(i);

        // The content area is hidden on every row.
        viewOtherHolder.ll_chapter_content.setVisibility(View.GONE);
        if (itemBean.isParent()) {
            viewOtherHolder.iv_expand.setVisibility(View.VISIBLE);
            viewOtherHolder.iv_chongzhi.setVisibility(View.GONE);
            viewOtherHolder.view_bg.setBackgroundResource(R.color.background);

        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            viewOtherHolder.iv_expand.setVisibility(View.INVISIBLE);
            viewOtherHolder.iv_chongzhi.setVisibility(View.VISIBLE);
            viewOtherHolder.view_bg.setBackgroundResource(R.color.c_f9f9f9);
        }

        if (itemBean.getIsExpand() == 0) {
            viewOtherHolder.iv_expand.setImageResource(R.mipmap.btn_g_plus);
        } else {
            viewOtherHolder.iv_expand.setImageResource(R.mipmap.btn_g_minus);
        }

        // show "continue" only on the item matching the last answered position
        if (itemBean.isParent()) {

            // For categories "5" and "8", a parent matches either the piece id or the chapter id
            // of the saved position. Other categories compare parents with the piece id only.
            if (categoryId.equals("5") || categoryId.equals("8")) {
                if (mJxdtBean != null && mJxdtBean.getPiece_id() != null && mJxdtBean.getPiece_id().equals(itemBean.getId())) {
                    viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);

                } else if (mJxdtBean != null && mJxdtBean.getChapter_id() != null && mJxdtBean.getChapter_id().equals(itemBean.getId())) {
                    viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);

                } else {
                    viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.GONE);
                }
            } else {
                if (mJxdtBean != null && mJxdtBean.getPiece_id() != null && mJxdtBean.getPiece_id().equals(itemBean.getId())) {
                    viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);

                } else {
                    viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.GONE);
                }
            }

        } else {
            // A child row matches the saved question id when type is 1 in categories "5" and "8".
            // In every other case it matches the saved chapter id.
            if (categoryId.equals("5") || categoryId.equals("8")) {
                if (type == 1) {

                    if (mJxdtBean != null && mJxdtBean.getCap_question_id() != null && mJxdtBean.getCap_question_id().equals(itemBean.getId())) {
                        viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);

                    } else {
                        viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.GONE);
                    }
                } else {
                    if (mJxdtBean != null && mJxdtBean.getChapter_id() != null && mJxdtBean.getChapter_id().equals(itemBean.getId())) {
                        viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);

                    } else {
                        viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.GONE);

                    }
                }
            } else {
                if (mJxdtBean != null && mJxdtBean.getChapter_id() != null && mJxdtBean.getChapter_id().equals(itemBean.getId())) {
                    viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);

                } else {
                    viewOtherHolder.itemView.findViewById(R.id.tv_goon).setVisibility(View.GONE);

                }
            }
        }


        // The listener reads the bean from the tag, which each bind overwrites, so a recycled view
        // always acts on its current row.
        viewOtherHolder.iv_expand.setTag(itemBean);
        viewOtherHolder.iv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChapterBean tag = (ChapterBean) v.getTag();
                // A row whose total is "0" only shows the dialog and is never expanded.
                if (tag.getTotal().equals("0")) {
                    showNullSubjectDialog();
                } else {
                    expand(tag);
                }

            }
        });

        viewOtherHolder.rl_chapter_name.setTag(itemBean);
        viewOtherHolder.rl_chapter_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChapterBean tag = (ChapterBean) v.getTag();

                // Here the empty check comes before the login check, while tvIvClick checks login
                // first.
                if (tag.getTotal().equals("0")) {
                    showNullSubjectDialog();
                    return;
                }

                if (tag.isParent()) {

                    expand(tag);

                } else {
                    if (!LoginUtil.isLogin(mContext)) {
                        JumpUtils.jumpActivity(mContext, LoginActivity.class);
                        return;
                    }
                    if (categoryId.equals("5") || categoryId.equals("8")) {
                        if (type == 1) {

                            Bundle bundle = new Bundle();
                            bundle.putParcelable("key_extra_1", tag);
                            bundle.putString("key_extra_2", CaseAnswerActivity.from_type_chapter);
                            JumpUtils.jumpActivityProject(mContext, CaseAnswerActivity.class, bundle, j_dataType, j_examType);

                        } else {

                            Bundle bundle = new Bundle();
                            bundle.putParcelable("key_extra_1", tag);
                            bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);

                            JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle, j_dataType, j_examType);

                        }
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_extra_1", tag);
                        bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);
                        JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle, j_dataType, j_examType);

                    }
                }
            }
        });

        // This listener captures itemBean directly instead of using a tag. Each bind replaces the
        // listener.
        viewOtherHolder.tv_goon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvIvClick(itemBean);
            }
        });


        viewOtherHolder.tv_chapter_name.setText(itemBean.getTitle());
        // Example: curr 3 and total 10 show as "3/10".
        viewOtherHolder.tv_progress.setText(itemBean.getCurr() + "/" + itemBean.getTotal());

        // Attached on every row, though the button is only visible on child rows. Like a tap on a
        // child row it needs login, and both choices open the screen the category and type pick.
        viewOtherHolder.iv_chongzhi.setOnClickListener((v) -> {
                if (!LoginUtil.isLogin(mContext)) {
                    JumpUtils.jumpActivity(mContext, LoginActivity.class);
                    return;
                }
                // Computed once per tap, so both dialog buttons open the same screen with the same
                // key_extra_2 value.
                final boolean isCase = (categoryId.equals("5") || categoryId.equals("8")) && type == 1;
                new IOSDialogBuilder(mContext)
                        .setTitle("温馨提示")
                        .setSubtitle("确定要清除上次答题记录\n重新开始答题吗？")
                        .setBoldPositiveLabel(true)
                        .setBoldNegativeLabel(true)
                        .setCancelable(true)
                        .setPositiveListener("重新作答", new IOSDialogClickListener() {
                            @Override
                            public void onClick(@NonNull IOSDialog dialog) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_extra_1", itemBean);
                                bundle.putString("key_extra_2", isCase ? CaseAnswerActivity.from_type_chapter : ChapterAnswerActivity.from_type_chapter);
                                // The two buttons differ only in proceedOrReset: "1" here and "0"
                                // for the other one.
                                bundle.putString("proceedOrReset", "1");
                                JumpUtils.jumpActivityProject(mContext, isCase ? CaseAnswerActivity.class : ChapterAnswerActivity.class, bundle, j_dataType, j_examType);
                                dialog.dismiss();
                            }

                        })
                        .setNegativeListener("继续上次", new IOSDialogClickListener() {
                            @Override
                            public void onClick(@NonNull IOSDialog dialog) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_extra_1", itemBean);
                                bundle.putString("key_extra_2", isCase ? CaseAnswerActivity.from_type_chapter : ChapterAnswerActivity.from_type_chapter);
                                bundle.putString("proceedOrReset", "0");
                                JumpUtils.jumpActivityProject(mContext, isCase ? CaseAnswerActivity.class : ChapterAnswerActivity.class, bundle, j_dataType, j_examType);
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
        });

    }

    /**
     * Handles the continue button. After the login and empty-chapter checks, it opens the screen
     * that categoryId and type choose. The exception is a parent outside categories "5" and "8",
     * which is sent with its title swapped for the matching child's title.
     */
    private void tvIvClick(ChapterBean itemBean) {

        if (!LoginUtil.isLogin(mContext)) {
            JumpUtils.jumpActivity(mContext, LoginActivity.class);
            return;
        }

        if (itemBean.getTotal().equals("0")) {
            showNullSubjectDialog();
            return;
        }

        if (itemBean.isParent()) {

            if (categoryId.equals("5") || categoryId.equals("8")) {
                if (type == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_extra_1", itemBean);
                    bundle.putString("key_extra_2", CaseAnswerActivity.from_type_chapter);
                    JumpUtils.jumpActivityProject(mContext, CaseAnswerActivity.class, bundle, j_dataType, j_examType);
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_extra_1", itemBean);
                    bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);
                    JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle, j_dataType, j_examType);
                }
            } else {
                // use the title of the child chapter that was answered last
                String parentTitle = itemBean.getTitle();
                // A null or empty saved chapter id keeps the parent's own title.
                if (mJxdtBean != null
                        && !TextUtils.isEmpty(mJxdtBean.getChapter_id())) {

                    // The child list must be non-null here. The matching child's title replaces
                    // the parent bean's own title only while the screen is opened; the parent's
                    // title is put back afterwards.
                    for (ChapterBean bean : itemBean.getChild()) {
                        // The first child whose id matches wins. With no match, the title is left
                        // unchanged.
                        if (bean.getId().equals(mJxdtBean.getChapter_id())) {
                            // Concatenating with "" turns a null child title into the text "null".
                            itemBean.setTitle("" + bean.getTitle());
                            break;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_extra_1", itemBean);
                bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);
                JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle, j_dataType, j_examType);
                itemBean.setTitle(parentTitle);

            }
        } else {
            if (categoryId.equals("5") || categoryId.equals("8")) {
                if (type == 1) {

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_extra_1", itemBean);
                    bundle.putString("key_extra_2", CaseAnswerActivity.from_type_chapter);
                    JumpUtils.jumpActivityProject(mContext, CaseAnswerActivity.class, bundle, j_dataType, j_examType);

                } else {

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_extra_1", itemBean);
                    bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);

                    JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle, j_dataType, j_examType);

                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_extra_1", itemBean);
                bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);

                JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle, j_dataType, j_examType);
            }
        }
    }


    /**
     * Toggles isExpand on the tapped bean and on every top-level bean with the same id, then
     * rebuilds the rows. Any value other than 0 counts as expanded and becomes 0. Example:
     * collapsing A in rows A, a1, a2, B leaves A, B.
     */
    private void expand(ChapterBean itemSelector) {

        if (itemSelector.getIsExpand() == 0) {
            itemSelector.setIsExpand(1);
            for(ChapterBean bean : AllList) {
                if(bean.getId().equals(itemSelector.getId())) {
                    bean.setIsExpand(1);
                }
            }
        } else {
            itemSelector.setIsExpand(0);
            for(ChapterBean bean : AllList) {
                if(bean.getId().equals(itemSelector.getId())) {
                    bean.setIsExpand(0);
                }
            }
        }
        refresh();
    }

    /**
     * Shows a one-button notice whenever a row's total is "0". It cannot be cancelled, so only the
     * button closes it.
     */
    private void showNullSubjectDialog() {

        new IOSDialogBuilder(mContext)
                .setTitle(mContext.getString(R.string.dialog_title))
                .setSubtitle("该篇/章下没有题")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener("确定", new IOSDialogClickListener() {
                    @Override
                    public void onClick(@NonNull IOSDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }


    /**
     * The saved answering position read during binding. It is only stored, so call refresh or
     * setData afterwards for visible rows to show it.
     */
    public void setJXDT(JxdtBean jxdtBean) {
        mJxdtBean = jxdtBean;
    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor, so all of them are set
     * before onBindViewHolder uses them.
     */
    static class ViewOtherHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_expand)
        ImageView   iv_expand;
        @BindView(R.id.rl_chapter_name)
        RelativeLayout rl_chapter_name;
        @BindView(R.id.tv_chapter_name)
        TextView    tv_chapter_name;
        @BindView(R.id.tv_progress)
        TextView    tv_progress;
        @BindView(R.id.tv_goon)
        TextView    tv_goon;
        @BindView(R.id.ll_chapter_content)
        LinearLayout ll_chapter_content;
        @BindView(R.id.iv_chongzhi)
        ImageView    iv_chongzhi;
        @BindView(R.id.view_bg)
        View       view_bg;

        ViewOtherHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Every row, parent or child, uses the item_chapter layout, and the view type i is not
        // read. The parent and child looks are applied in onBindViewHolder.
        return new ViewOtherHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chapter, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Counts flattened rows, so the children of collapsed parents are not included.
        return list.size();
    }
}
