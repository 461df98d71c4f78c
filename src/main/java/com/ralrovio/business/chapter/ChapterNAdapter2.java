/*
 * Renders a two-level chapter list in which each parent ChapterBean row shows its title and
 * curr/total progress, and hosts an inner RecyclerView of its children driven by the inner
 * ChapterChildAdapter. The optional JxdtBean given through setmJxdtBean is read at bind time: its
 * piece_id picks the parent row and its chapter_id picks the child row that show the tv_goon view.
 * A click on a child row, or on its reset icon, goes through tvIvClick, which checks login and an
 * empty total before opening ChapterAnswerActivity with proceedOrReset "0" or "1". The expanded
 * state lives on each bean's isExpand, so it survives view recycling.
 */
package com.ralrovio.business.chapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.business.answer.normal.formal.ChapterAnswerActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.JxdtBean;
import com.ralrovio.dialog_ios.IOSDialog;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;

import java.util.List;

public class ChapterNAdapter2 extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {

    /**
     * Both type strings are passed unchanged to every JumpUtils.jumpActivityProject call made from
     * this adapter.
     */
    private String j_dataType;
    private String j_examType;
    /**
     * May be null; every read in this file checks it first, and with no bean no row shows tv_goon.
     */
    private JxdtBean mJxdtBean;

    public ChapterNAdapter2(List<ChapterBean> data, String j_dataType, String j_examType) {
        super(R.layout.item_chapter_2, data);
        this.j_dataType = j_dataType;
        this.j_examType = j_examType;
    }
    /**
     * Only stores the reference and does not rebind anything, so rows already on screen keep their
     * old tv_goon state until the caller refreshes the adapter.
     */
    public void setmJxdtBean(JxdtBean mJxdtBean) {
        this.mJxdtBean = mJxdtBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        // The empty-string prefix always yields a String, so a null title shows as the text
        // "null".
        helper.setText(R.id.tv_chapter_name,""+item.getTitle());
        helper.setText(R.id.tv_progress, item.getCurr() + "/" + item.getTotal());
        // Both branches set both views because holders are recycled; without the else branch a
        // reused row would keep the previous row's tv_goon. A null piece_id is checked first, so a
        // missing id simply means no match.
        if (null!=mJxdtBean && null!=mJxdtBean.getPiece_id()
                && mJxdtBean.getPiece_id().equals(item.getId())){
            helper.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.iv_arrow).setVisibility( View.GONE);
        }else {
            helper.itemView.findViewById(R.id.tv_goon).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.iv_arrow).setVisibility( View.VISIBLE);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A new child adapter and listener are built on every bind, so the inner list always
        // reflects the current item's children.
        if (item.getChild() != null && item.getChild().size() != 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ChapterChildAdapter adapter = new ChapterChildAdapter(item.getChild());
            recyclerView.setAdapter(adapter);
            // The clicked child is looked up by position in the child adapter's own data, not in
            // this adapter's list.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                int id = view.getId();
                if (id == R.id.ll_bg) {
                    tvIvClick(((ChapterChildAdapter) adapter1).getData().get(position),"0");
                } else if (id == R.id.iv_chongzhi) {
                    // The dialog's positive choice ("重新作答") calls tvIvClick with "1", and the
                    // negative choice ("继续上次") calls it with "0"; dismissing it by cancel starts
                    // nothing.
                    new IOSDialogBuilder(mContext)
                            .setTitle("温馨提示")
                            .setSubtitle("确定要清除上次答题记录\n重新开始答题吗？")
                            .setBoldPositiveLabel(true)
                            .setBoldNegativeLabel(true)
                            .setCancelable(true)
                            .setPositiveListener("重新作答", (IOSDialog dialog) -> {
                                dialog.dismiss();
                                tvIvClick(((ChapterChildAdapter) adapter1).getData().get(position),"1");
                            })
                            .setNegativeListener("继续上次", (IOSDialog dialog) -> {
                                dialog.dismiss();
                                tvIvClick(((ChapterChildAdapter) adapter1).getData().get(position),"0");
                            })
                            .build()
                            .show();
                }
            });

            // isExpand 0 means collapsed with the plus icon; any other value means expanded with
            // the minus icon.
            if (item.getIsExpand() == 0) {
                helper.setImageResource(R.id.iv_expand,R.mipmap.btn_g_plus);
                recyclerView.setVisibility(View.GONE);
            } else {
                helper.setImageResource(R.id.iv_expand,R.mipmap.btn_g_minus);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // The adapter is cleared so a recycled holder does not keep showing the children of
            // the row it held before.
            recyclerView.setAdapter(null);
            recyclerView.setVisibility(View.GONE);
        }

        // A total of "0" is compared as a string and shows the empty dialog instead of toggling.
        // Otherwise the flag is flipped on the bean and the views are changed directly, without a
        // rebind. Unlike tvIvClick, this path does not check login.
        helper.getView(R.id.ll_bg).setOnClickListener(v -> {
            if (item.getTotal().equals("0")){
                showNullSubjectDialog();
            }else {
                if (item.getIsExpand() == 0) {
                    helper.setImageResource(R.id.iv_expand,R.mipmap.btn_g_minus);
                    item.setIsExpand(1);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    helper.setImageResource(R.id.iv_expand,R.mipmap.btn_g_plus);
                    item.setIsExpand(0);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        // Before launching, the bean's title is overwritten with the title of the child whose id
        // matches chapter_id. The parent's title is put back once the screen is opened.
        helper.getView(R.id.tv_goon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String parentTitle = item.getTitle();
                if (null!=mJxdtBean && !TextUtils.isEmpty(mJxdtBean.getChapter_id())){
                    for (ChapterBean  c:item.getChild()) {
                        if (c.getId().equals(mJxdtBean.getChapter_id())){
                            item.setTitle(""+c.getTitle());
                            break;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_extra_1", item);
                bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);
                // This path never asks whether to reset, so it always sends "0".
                bundle.putString("proceedOrReset", "0");
                JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle, j_dataType, j_examType);
                item.setTitle(parentTitle);

            }
        });
    }

    /**
     * An inner (non-static) class, so its convert reads the enclosing adapter's mJxdtBean
     * directly.
     */
    public class ChapterChildAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {

        public ChapterChildAdapter(List<ChapterBean> data) {
            super(R.layout.item_chapter_child, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChapterBean item) {
            helper.setText(R.id.tv_chapter_name,""+item.getTitle());
            helper.setText(R.id.tv_progress, item.getCurr() + "/" + item.getTotal());
            helper.setText(R.id.tv_zwd,"掌握度  "+item.getCompletion()+"%");
            // Matches this child's id against chapter_id; null-safe in the same way as the parent
            // check.
            if (null!=mJxdtBean &&null!=mJxdtBean.getChapter_id() && mJxdtBean.getChapter_id().equals(item.getId())){
                helper.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);
            }else {
                helper.itemView.findViewById(R.id.tv_goon).setVisibility(View.GONE);
            }
            // Registers the two child views whose clicks reach the listener that the outer convert
            // sets on this adapter.
            helper.addOnClickListener(R.id.ll_bg)
                    .addOnClickListener(R.id.iv_chongzhi);
        }
    }

        /**
         * Shown when a chapter's total is "0". Setting it as not cancelable means only its single
         * confirm button closes it.
         */
        private void showNullSubjectDialog() {
            new IOSDialogBuilder(mContext)
                    .setTitle(mContext.getString(R.string.dialog_title))
                    .setSubtitle("该篇/章下没有题")
                    .setBoldPositiveLabel(true)
                    .setCancelable(false)
                    .setPositiveListener("确定", (IOSDialog dialog) -> {
                        dialog.dismiss();
                    })
                    .build()
                    .show();
        }
    /**
     * The login check runs first: a user who is not logged in is sent to LoginActivity, and the
     * method returns before the empty-total check or the answer screen. For example, a call with
     * "1" while logged out opens only the login screen.
     */
    private void tvIvClick(ChapterBean item,String proceedOrReset) {
        if (!LoginUtil.isLogin(mContext)) {
            JumpUtils.jumpActivity(mContext, LoginActivity.class);
            return;
        }
        if (item.getTotal().equals("0")){
            showNullSubjectDialog();
        }else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_extra_1", item);
            bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);
            bundle.putString("proceedOrReset", proceedOrReset);
            JumpUtils.jumpActivityProject(mContext, ChapterAnswerActivity.class, bundle, j_dataType, j_examType);
        }
    }
}
