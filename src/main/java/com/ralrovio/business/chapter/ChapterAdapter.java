/*
 * Binds a two-level list of chapters to a RecyclerView: each top-level ChapterBean row shows its
 * title, a curr/total progress and a "continue" badge, and can expand to show its child chapters.
 * renderChildView inflates the children from the same row layout into an inner LinearLayout. Taps
 * that navigate first check login, then reject beans whose total is "0" with a dialog, then open
 * an answer screen with the chosen bean. The categoryId given at construction picks the answer
 * activity (CaseAnswerActivity for "5", ChapterAnswerActivity otherwise) and which id of the
 * last-answered record the badges compare against. setJXDT supplies that record.
 */
package com.ralrovio.business.chapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.business.answer.example.CaseAnswerActivity;
import com.ralrovio.business.answer.normal.ChapterAnswerActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.jxdtBean;
import com.ralrovio.dialog_ios.iOSDialog;
import com.ralrovio.dialog_ios.iOSDialogBuilder;
import com.ralrovio.dialog_ios.iOSDialogClickListener;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.LoginUtil;

import java.util.List;

public class ChapterAdapter extends BaseRecyclerAdapter<ChapterBean> {

    /**
     * Used to inflate child rows, resolve colors and strings, build the dialog, check login and
     * start activities.
     */
    private Context mContext;
    /**
     * Must be non-null, since every branch calls equals on it; it decides which activity a tap
     * opens and which field of mJxdtBean marks a row as last answered.
     */
    private String categoryId;

    //上次答题的位置
    private jxdtBean mJxdtBean;

    /**
     * The row layout passed to the base class is also inflated for each child row in
     * renderChildView, so both levels share the same view ids.
     */
    public ChapterAdapter(Context context, String categoryId) {
        super(R.layout.item_chapter);

        mContext = context;
        this.categoryId = categoryId;
    }

    /**
     * Rebinds every view and listener on each call, because the holder may be recycled from
     * another position; the listeners capture model, so a tap acts on this row's bean.
     */
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, ChapterBean model, int position) {
        LinearLayout ll_chapter_content = (LinearLayout) holder.itemView.findViewById(R.id.ll_chapter_content);
        final ImageView iv_expand = (ImageView) holder.itemView.findViewById(R.id.iv_expand);
        // The title area; tapping it toggles the same container as iv_expand rather than
        // navigating.
        RelativeLayout layout1 = (RelativeLayout) holder.itemView.findViewById(R.id.rl_chapter_name);

        ((TextView) holder.itemView.findViewById(R.id.tv_chapter_name)).setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
        //如果章节id或篇id和上次答到的相同，显示“继续”
        if (categoryId.equals("5") ) {
            // Top-level rows compare the record's chapter_id when categoryId is "5" and its
            // piece_id otherwise. Both outcomes set visibility explicitly, so a badge from a
            // recycled row does not stay shown.
            if (mJxdtBean != null && mJxdtBean.getChapter_id().equals(model.getId())) {
                holder.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.tv_goon).setVisibility(View.GONE);

            }
        } else {
            if (mJxdtBean != null && mJxdtBean.getPiece_id().equals(model.getId())) {
                holder.itemView.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.tv_goon).setVisibility(View.GONE);

            }
        }
        // A recycled holder keeps the previous row's expanded state and child rows. The container
        // is emptied, visible or not, and a visible one is rebuilt for this model, because
        // renderChildView only fills an empty container.
        ll_chapter_content.removeAllViews();
        if (ll_chapter_content.getVisibility() == View.VISIBLE) {

            ll_chapter_content.setVisibility(View.VISIBLE);
            renderChildView(model.getChild(), ll_chapter_content);
        }


        // Collapsing only hides the container and keeps its built rows. Expanding calls
        // renderChildView, which adds nothing when rows are already there, so repeated toggles
        // never duplicate children. The plus icon marks collapsed and the minus icon marks
        // expanded.
        iv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ll_chapter_content.getVisibility() == View.VISIBLE){
                    ll_chapter_content.setVisibility(View.GONE);
                    iv_expand.setImageResource(R.mipmap.btn_g_plus);
                }else{
                    ll_chapter_content.setVisibility(View.VISIBLE);
                    iv_expand.setImageResource(R.mipmap.btn_g_minus);
                    renderChildView(model.getChild(),ll_chapter_content);
                }
            }
        });

        //点击标题展开或收起子章节
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as iv_expand, so both controls leave the container and the icon in
                // the same state.
                if(ll_chapter_content.getVisibility() == View.VISIBLE){
                    ll_chapter_content.setVisibility(View.GONE);
                    iv_expand.setImageResource(R.mipmap.btn_g_plus);
                }else{
                    ll_chapter_content.setVisibility(View.VISIBLE);
                    iv_expand.setImageResource(R.mipmap.btn_g_minus);
                    renderChildView(model.getChild(),ll_chapter_content);
                }
            }
        });

        //右边 箭头部分 跳到当前子章节的第一道题
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_arrow);
        // Does not open the parent itself: it looks for a child whose id is == to the parent's id,
        // else takes the first child, and opens nothing when there are no children.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, the tap only opens the login screen and nothing else runs.
                if (!LoginUtil.isLogin(mContext)){
                    JumpUtils.jumpActivity(mContext,LoginActivity.class);
                }else {


                    // total is a string, and exactly "0" shows the dialog instead of navigating.
                    // The parent's total is checked here, not that of the child that will be
                    // opened.
                    if (model.getTotal().equals("0")){
                        showNullSubjectDialog();
                        return;
                    }


                    // Both branches pick the bean the same way and differ only in the target
                    // activity and its from_type_chapter constant.
                    if (!categoryId.equals("5")){
                        ChapterBean arrow_bean = null;
                        List<ChapterBean> child = model.getChild();
                        if (child != null && child.size() > 0){
                            for (ChapterBean bean : child) {
                                if(bean.getId() == model.getId()){
                                    arrow_bean = bean;
                                    break;
                                }
                            }
                            // Example: children with ids A and B under a parent with id C give no
                            // match, so A (index 0) is opened.
                            if (arrow_bean == null){
                                arrow_bean = child.get(0);
                            }
                        }
                        // Reached with a null or empty child list; the tap returns silently,
                        // without a dialog.
                        if (arrow_bean == null){
                            return;
                        }
                        // Passes the chosen bean as a Parcelable under key_extra_1 and the
                        // activity's from_type_chapter constant under key_extra_2.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_extra_1", arrow_bean);
                        bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);

                        JumpUtils.jumpActivity(mContext, ChapterAnswerActivity.class, bundle);

                    }else {

                        // Same selection as the branch above, but the bean goes to
                        // CaseAnswerActivity.
                        ChapterBean arrow_bean = null;
                        List<ChapterBean> child = model.getChild();
                        if (child != null && child.size() > 0){
                            for (ChapterBean bean : child) {
                                if(bean.getId() == model.getId()){
                                    arrow_bean = bean;
                                    break;
                                }
                            }
                            if (arrow_bean == null){
                                arrow_bean = child.get(0);
                            }
                        }
                        if (arrow_bean == null){
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_extra_1", arrow_bean);
                        bundle.putString("key_extra_2", CaseAnswerActivity.from_type_chapter);

                        JumpUtils.jumpActivity(mContext, CaseAnswerActivity.class, bundle);

                    }
                }
            }
        });

        //继续上次答题
        holder.itemView.findViewById(R.id.tv_goon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the arrow's logic exactly: it opens the matching or first child, and
                // mJxdtBean plays no part in choosing the target.
                if (!LoginUtil.isLogin(mContext)){
                    JumpUtils.jumpActivity(mContext,LoginActivity.class);
                }else {
                    if (model.getTotal().equals("0")){
                        showNullSubjectDialog();
                        return;
                    }

                    if (!categoryId.equals("5")){

                        ChapterBean arrow_bean = null;
                        List<ChapterBean> child = model.getChild();
                        if (child != null && child.size() > 0){
                            for (ChapterBean bean : child) {
                                if(bean.getId() == model.getId()){
                                    arrow_bean = bean;
                                    break;
                                }
                            }
                            if (arrow_bean == null){
                                arrow_bean = child.get(0);
                            }
                        }
                        if (arrow_bean == null){
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_extra_1", arrow_bean);
                        bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);

                        JumpUtils.jumpActivity(mContext, ChapterAnswerActivity.class, bundle);
                    }else {
                        ChapterBean arrow_bean = null;
                        List<ChapterBean> child = model.getChild();
                        if (child != null && child.size() > 0){
                            for (ChapterBean bean : child) {
                                if(bean.getId() == model.getId()){
                                    arrow_bean = bean;
                                    break;
                                }
                            }
                            if (arrow_bean == null){
                                arrow_bean = child.get(0);
                            }
                        }
                        if (arrow_bean == null){
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_extra_1", arrow_bean);
                        bundle.putString("key_extra_2", CaseAnswerActivity.from_type_chapter);

                        JumpUtils.jumpActivity(mContext, CaseAnswerActivity.class, bundle);
                    }

                }
            }
        });

        // Progress is curr/total as given; for example, curr 3 and total 20 show "3/20".
        holder.text(R.id.tv_chapter_name, model.getTitle());
        holder.text(R.id.tv_progress, model.getCurr() + "/" + model.getTotal());
    }

    /**
     * Non-cancelable, so only the positive button dismisses it. Parent and child rows both use it
     * for a total of "0".
     */
    private void showNullSubjectDialog() {
        iOSDialogBuilder builder = new iOSDialogBuilder(mContext);

        builder.setTitle(mContext.getString(R.string.dialog_title))
                .setSubtitle("该篇/章下没有题")
                .setBoldPositiveLabel(true)
                .setCancelable(false)
                .setPositiveListener("确定", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * Builds rows only when the container is empty and the list is non-empty, which makes repeated
     * expand taps harmless; a null or empty list leaves the container empty. Each child row gets
     * listeners bound to its own bean, so its taps open that child directly, with no fallback
     * search.
     */
    private void renderChildView(List<ChapterBean> list, LinearLayout ll_chapter_content) {

        if(ll_chapter_content.getChildCount() == 0 && list !=null &&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                final ChapterBean bean = list.get(i);
                // Inflated with a null parent, so the root's layout attributes from the XML are
                // not applied; addView supplies the container's default params.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_chapter, null);
                ((TextView) view.findViewById(R.id.tv_chapter_name)).setText(bean.getTitle());
                // INVISIBLE rather than GONE keeps the icon's space, so child titles line up with
                // the parent's; child rows cannot expand further.
                view.findViewById(R.id.iv_expand).setVisibility(View.INVISIBLE);
                ((TextView) view.findViewById(R.id.tv_progress)).setText(bean.getCurr() + "/" + bean.getTotal());

                ImageView arrow_imageview = (ImageView) view.findViewById(R.id.iv_arrow);

                // The compared field moves one level down from the parent rows: for "5", parents
                // use chapter_id and children use cap_question_id; otherwise, parents use piece_id
                // and children use chapter_id.
                if(!categoryId.equals("5")){
                    //如果章节id和上次答到的相同
                    if (mJxdtBean != null && mJxdtBean.getChapter_id().equals(bean.getId())) {
                        view.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.tv_goon).setVisibility(View.GONE);

                    }
                }else {
                    //如果考点id和上次答到的相同
                    if (mJxdtBean != null && mJxdtBean.getCap_question_id().equals(bean.getId())) {
                        view.findViewById(R.id.tv_goon).setVisibility(View.VISIBLE);
                    } else {
                        view.findViewById(R.id.tv_goon).setVisibility(View.GONE);

                    }
                }

                // Opens this child after the login check; the child's own total decides whether
                // the empty dialog shows.
                arrow_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginUtil.isLogin(mContext)){
                            JumpUtils.jumpActivity(mContext,LoginActivity.class);
                        }else {
                            if (bean.getTotal().equals("0")){
                                showNullSubjectDialog();
                                return;
                            }

                            if (!categoryId.equals("5")){
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_extra_1", bean);
                                bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);

                                JumpUtils.jumpActivity(mContext, ChapterAnswerActivity.class, bundle);

                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_extra_1", bean);
                                bundle.putString("key_extra_2", CaseAnswerActivity.from_type_chapter);

                                JumpUtils.jumpActivity(mContext, CaseAnswerActivity.class, bundle);
                            }

                        }
                    }
                });

                RelativeLayout chapter_layout = (RelativeLayout) view.findViewById(R.id.rl_chapter_name);
                // Unlike the parent title, a child title navigates instead of toggling. The
                // if/else order is reversed from the arrow's, but "5" still maps to
                // CaseAnswerActivity.
                chapter_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!LoginUtil.isLogin(mContext)){
                            JumpUtils.jumpActivity(mContext,LoginActivity.class);
                        }else {
                            if (bean.getTotal().equals("0")){
                                showNullSubjectDialog();
                                return;
                            }

                            if (categoryId.equals("5")){
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_extra_1", bean);
                                bundle.putString("key_extra_2", CaseAnswerActivity.from_type_chapter);

                                JumpUtils.jumpActivity(mContext, CaseAnswerActivity.class, bundle);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_extra_1", bean);
                                bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);

                                JumpUtils.jumpActivity(mContext, ChapterAnswerActivity.class, bundle);
                            }

                        }

                    }
                });

                //继续上次答题
                view.findViewById(R.id.tv_goon).setOnClickListener(new View.OnClickListener() {
                    // Acts exactly like the title tap; the badge differs only in being hidden
                    // unless this child matches mJxdtBean.
                    @Override
                    public void onClick(View v) {
                        if (!LoginUtil.isLogin(mContext)){
                            JumpUtils.jumpActivity(mContext,LoginActivity.class);
                        }else {
                            if (bean.getTotal().equals("0")){
                                showNullSubjectDialog();
                                return;
                            }

                            if (categoryId.equals("5")){
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_extra_1", bean);
                                bundle.putString("key_extra_2", CaseAnswerActivity.from_type_chapter);

                                JumpUtils.jumpActivity(mContext, CaseAnswerActivity.class, bundle);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("key_extra_1", bean);
                                bundle.putString("key_extra_2", ChapterAnswerActivity.from_type_chapter);

                                JumpUtils.jumpActivity(mContext, ChapterAnswerActivity.class, bundle);
                            }

                        }

                    }
                });

                ((TextView) view.findViewById(R.id.tv_chapter_name)).setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));

                // Rows are appended in list order and drawn in the lighter c_666666, while parent
                // titles bind c_333333.
                ll_chapter_content.addView(view);
            }
        }

    }


    /**
     * 设置上次答题的位置
     */
    public void setJXDT(jxdtBean JXDT) {
        // The record is read only when rows bind or children render, so visible rows change only
        // after they are rebound. A child container that is already built keeps its old badges
        // until its row is rebound and emptied.
        mJxdtBean = JXDT;
    }


}
