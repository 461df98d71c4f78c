/*
 * Binds each feedback record into a list row with its time, content and reply text, a pill-shaped
 * badge whose colour and label depend on whether a reply exists, a selection icon, and up to three
 * thumbnails parsed from a JSON string. The icon's visibility comes from one adapter-wide flag,
 * while its checked drawable comes from each item. Tapping a thumbnail opens a full-screen XPopup
 * image viewer.
 */
package com.ralrovio.business.mine.feedback.feedbackhistory;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.ralrovio.R;
import com.ralrovio.data.bean.PhotoBean;
import com.ralrovio.data.bean.welfare.FeedbackBean;

import java.lang.reflect.Type;
import java.util.List;

public class FeedbackHistoryAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> {

    /**
     * Shared by every row; a change affects only rows bound afterwards, because convert reads it
     * at bind time.
     */
    private boolean isShowCheckBox = false;

    public FeedbackHistoryAdapter(int layoutResId, @Nullable List<FeedbackBean> data) {
        super(layoutResId, data);

    }

    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean item) {
        // Registering ll_bg as a child-click view sends row-background taps to the adapter's
        // item-child-click callback, not to a per-row listener.
        helper.setText(R.id.tv_shijian, item.getCreated_at() + "")
                .setText(R.id.tv_neirong, item.getContent() + "")
                .setText(R.id.tv_huifu, item.getReply() + "")
                .addOnClickListener(R.id.ll_bg);

        TextView tv_xiaozhang_huifu = helper.getView(R.id.tv_xiaozhang_huifu);
        GradientDrawable gd = new GradientDrawable();//创建drawable
        // A radius well above half the badge height fully rounds both ends, giving a pill shape.
        gd.setCornerRadius(100);
        // A null or empty reply picks the grey waiting badge; any non-empty reply picks the green
        // replied badge.
        if (TextUtils.isEmpty(item.getReply())) {
            gd.setColor(Color.parseColor("#EFEFEF"));
            tv_xiaozhang_huifu.setTextColor(Color.parseColor("#808080"));
            tv_xiaozhang_huifu.setText("等待回复");
        } else {
            gd.setColor(Color.parseColor("#EAF9F5"));
            tv_xiaozhang_huifu.setTextColor(Color.parseColor("#28BE96"));
            tv_xiaozhang_huifu.setText("校长回复");
        }

        tv_xiaozhang_huifu.setBackground(gd);

        ImageView iv_choice = helper.getView(R.id.iv_choice);
        // Visibility and drawable are both set explicitly in each branch because row views are
        // recycled and would otherwise keep the previous item's state.
        if (isShowCheckBox) {
            iv_choice.setVisibility(View.VISIBLE);
        } else {
            iv_choice.setVisibility(View.GONE);
        }

        if (item.isCheckBox()) {
            iv_choice.setImageResource(R.drawable.btn_choice_s);
        } else {
            iv_choice.setImageResource(R.drawable.btn_choice_n);
        }


        // All three thumbnails are hidden first so that a recycled row that showed images for an
        // earlier item does not keep them; only slots filled below become visible again.
        int ids[] = {R.id.iv_1, R.id.iv_2, R.id.iv_3};
        for (int i = 0; i < 3; i++) {
            helper.getView(ids[i]).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getImage())) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PhotoBean>>() {
            }.getType();
            // The image field holds a JSON array of photo objects; a null result is caught by the
            // check below.
            List<PhotoBean> imgs = gson.fromJson(item.getImage(), type);
            if (imgs != null && imgs.size() > 0) {
                for (int i = 0; i < imgs.size(); i++) {
                    // Caps the display at three slots: with five photos, indices 0, 1 and 2 are
                    // loaded and the loop stops at i = 3.
                    if (i + 1 > 3) {
                        break;
                    }

                    RequestOptions options = new RequestOptions();
                    Glide.with(mContext)
                            .load(imgs.get(i).getImg())
                            .apply(options)
                            .into((ImageView) helper.getView(ids[i]));
                    helper.getView(ids[i]).setVisibility(View.VISIBLE);

                    // The anonymous listener can capture only an effectively final variable, so
                    // the loop index is copied.
                    int finalI = i;
                    helper.getView(ids[i]).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new XPopup.Builder(mContext)
                                    .asImageViewer(((ImageView) view), imgs.get(finalI).getImg(), new SmartGlideImageLoader())
                                    .show();
                        }
                    });

                }
            }
        }


    }

}
