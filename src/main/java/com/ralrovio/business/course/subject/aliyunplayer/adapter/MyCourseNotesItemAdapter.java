/*
 * Binds one note per row: its text, a time pair and a top image that opens a full-screen viewer
 * when tapped. setOrientation must run before rows are bound, because it computes the two widths
 * convert chooses from. setSubsetInfoBean must also be called first, since every row reads the
 * subset's total video time from it. Taps on the time, delete and share views are not handled
 * here; they go out through the adapter's child-click listener.
 */
package com.ralrovio.business.course.subject.aliyunplayer.adapter;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.alivcplayer.util.ScreenUtils;
import com.ralrovio.alivcplayer.util.TimeFormater;
import com.ralrovio.data.bean.SubsetNoteListsBean;
import com.ralrovio.widgets.GlideRoundTransform;

import java.util.List;

/**
 * 我的笔记详情
 */
public class MyCourseNotesItemAdapter extends BaseQuickAdapter<SubsetNoteListsBean.ListsBean, BaseViewHolder> {

    /**
     * Candidate image widths in pixels; both stay 0 until setOrientation runs.
     */
    private int w;
    private int w2;

    private SubsetNoteListsBean.SubsetInfoBean subsetInfoBean;
    public void setSubsetInfoBean(SubsetNoteListsBean.SubsetInfoBean subsetInfoBean) {
        this.subsetInfoBean = subsetInfoBean;
    }

    private int orientation;
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // Both branches compute both widths with the width and height axes swapped. w is one axis
        // less 44 dp, and w2 is the other axis less 66 dp, halved. Example: 1920 px less 132 px
        // (66 dp at density 2) gives (1920 - 132) / 2 = 894 px.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            w = ScreenUtils.getHeight(WTKApp.getAppContext()) - ScreenUtils.dipTopx(WTKApp.getAppContext(), 44);
            w2 = (ScreenUtils.getWidth(WTKApp.getAppContext()) - ScreenUtils.dipTopx(WTKApp.getAppContext(), 66)) / 2;
        }else{
            w = ScreenUtils.getWidth(WTKApp.getAppContext()) - ScreenUtils.dipTopx(WTKApp.getAppContext(), 44);
            w2 = (ScreenUtils.getHeight(WTKApp.getAppContext()) - ScreenUtils.dipTopx(WTKApp.getAppContext(), 66)) / 2;
        }
    }


    public MyCourseNotesItemAdapter(List<SubsetNoteListsBean.ListsBean> data) {
        super(R.layout.item_my_course_notes_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubsetNoteListsBean.ListsBean item) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.iv_top).getLayoutParams();
        // convert uses only w2 in landscape and w otherwise. The width is reassigned on every bind
        // because a recycled holder keeps the previous layout params.
        int width = orientation == Configuration.ORIENTATION_LANDSCAPE ? w2 : w;
        layoutParams.width = width;
        helper.getView(R.id.iv_top).setLayoutParams(layoutParams);


        helper.addOnClickListener(R.id.tv_shi_jian);
        helper.addOnClickListener(R.id.iv_shan_chu);
        helper.addOnClickListener(R.id.iv_fen_xiang);

        helper.setText(R.id.tv_bj, item.getContent());
        helper.getView(R.id.tv_bj).setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        // Both stored times are multiplied by 1000 before formatting, so 75 is passed as 75000.
        // The label reads the note's time, a slash, then the subset's total time.
        String tv_st = TimeFormater.formatMs(item.getCurrent_video_time() * 1000);
        String tv_ct = TimeFormater.formatMs(subsetInfoBean.getV_time() * 1000);
        helper.setText(R.id.tv_shi_jian, tv_st + "/" + tv_ct);

        Glide.with(mContext)
                .load(item.getImg())
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 10).setIsTop()))
                .into((ImageView) helper.getView(R.id.iv_top));

        // Tapping the thumbnail opens an XPopup image viewer anchored on this view, which loads
        // the same URL through SmartGlideImageLoader.
        helper.getView(R.id.iv_top).setOnClickListener(view -> {
            new XPopup.Builder(mContext)
                    .asImageViewer(((ImageView) view), item.getImg(), new SmartGlideImageLoader())
                    .show();
        });
    }
}
