/*
 * Binds one catalogue child as a note card and picks a layout by how many notes it has. With
 * exactly one note, the single-note view shows the note's text, time pair and image, and a tap on
 * the image opens a viewer. With more notes, the multi-note view shows a count and the first
 * note's image. With none, or a null list, both views are hidden. Taps on the registered child ids
 * go through the adapter's child-click listener, which MyCourseNotesListAdapter forwards outward.
 */
package com.ralrovio.business.course.subject.aliyunplayer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.ralrovio.R;
import com.ralrovio.alivcplayer.util.TimeFormater;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SubsetNoteListsBean;
import com.ralrovio.widgets.GlideRoundTransform;

import java.util.List;

/**
 * 我的笔记列表item适配器
 */

public class MyCourseNotesListAdapterItem extends BaseQuickAdapter<GoodsSubsetBean.ChildrenBean, BaseViewHolder> {

    public MyCourseNotesListAdapterItem(List<GoodsSubsetBean.ChildrenBean> data) {
        super(R.layout.item_my_course_notes_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSubsetBean.ChildrenBean item) {

        // All five ids are registered whichever layout is shown; only views in the visible layout
        // can be tapped.
        helper.addOnClickListener(R.id.tv_ck_duo);
        helper.addOnClickListener(R.id.tv_shi_jian);
        helper.addOnClickListener(R.id.iv_shan_chu);
        helper.addOnClickListener(R.id.iv_fen_xiang);
        helper.addOnClickListener(R.id.iv_shan_chu_duo);


        List<SubsetNoteListsBean.ListsBean> note_lists = item.getNote_lists();
        if (note_lists != null && item.getNote_lists().size() == 1){
            helper.getView(R.id.view_dan).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_duo).setVisibility(View.GONE);

            helper.setText(R.id.tv_xm, item.getName());
            helper.setText(R.id.tv_bj, item.getNote_lists().get(0).getContent());
            helper.getView(R.id.tv_bj).setVisibility(TextUtils.isEmpty(item.getNote_lists().get(0).getContent()) ? View.GONE : View.VISIBLE);
            // Same scaling as the note item adapter: the note's time and the child's v_time are
            // multiplied by 1000, so 30 and 600 are passed as 30000 and 600000.
            String tv_st = TimeFormater.formatMs(item.getNote_lists().get(0).getCurrent_video_time() * 1000);
            String tv_ct = TimeFormater.formatMs(item.getV_time() * 1000);
            helper.setText(R.id.tv_shi_jian, tv_st + "/" + tv_ct);
            ImageView iv_top = helper.getView(R.id.iv_top);
            Glide.with(mContext)
                    .load(item.getNote_lists().get(0).getImg())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 10).setIsTop()))
                    .into(iv_top);


            helper.getView(R.id.iv_top).setOnClickListener(view -> {
                new XPopup.Builder(mContext)
                        .asImageViewer(((ImageView) view), item.getNote_lists().get(0).getImg(), new SmartGlideImageLoader())
                        .show();
            });

        }else if (item.getNote_lists() != null && item.getNote_lists().size() > 1){
            helper.getView(R.id.view_dan).setVisibility(View.GONE);
            helper.getView(R.id.view_duo).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_xm_duo, item.getName());
            // For three notes the label becomes "共3个笔记 | 点击查看"; tv_ck_duo is one of the registered
            // click ids.
            helper.setText(R.id.tv_ck_duo, "共" + item.getNote_lists().size() + "个笔记 | 点击查看");
            ImageView iv_top_duo = helper.getView(R.id.iv_top_duo);
            // The multi-note thumbnail loads the first note's image, without the setIsTop call
            // used on the single-note card.
            Glide.with(mContext)
                    .load(item.getNote_lists().get(0).getImg())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 10)))
                    .into(iv_top_duo);

        }else{
            // 无笔记时隐藏
            helper.getView(R.id.view_duo).setVisibility(View.GONE);
            helper.getView(R.id.view_dan).setVisibility(View.GONE);
        }

    }
}
