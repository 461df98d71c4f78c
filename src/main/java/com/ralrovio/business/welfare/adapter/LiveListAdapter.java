/*
 * Fills one live-session row with the title, host nickname, weekday, a time line, a status label
 * and icon, the host avatar and a price label. The time line is an optional reformatted playback
 * date plus two spaces, followed by start and end time joined by "-". The status block depends on
 * state 0, 1 or 2. The price block depends first on sign and then on purchase. Glide loads both
 * the status icon and the avatar into the row's ImageViews.
 */
package com.ralrovio.business.welfare.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.welfare.LiveListBean;
import com.ralrovio.util.DateUtils;

import java.text.ParseException;
import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean, BaseViewHolder> {
    public LiveListAdapter(List<LiveListBean> data) {
        super(R.layout.item_livelist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {

        // Stays empty when the playback date is blank or fails to parse as "yyyy-MM-dd", so the
        // time line then reads only start + "-" + end.
        String date = "";
        try {
            if (!TextUtils.isEmpty(item.getPlayback_date())) {
                // The date is reformatted to "MM.dd", and two spaces separate it from the start
                // time that follows.
                date = DateUtils.getDateTimeByMillisecond(item.getPlayback_date(), "yyyy-MM-dd", "MM.dd") + "  ";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both getUser() calls assume every item carries a user object.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_nickname, item.getUser().getNickname())
                .setText(R.id.tv_week, item.getWeek())
                .setText(R.id.tv_time, date + item.getStart_time() + "-" + item.getEnd_time());


        // Each of states 0, 1 and 2 sets its own label text, label colour and drawable. Any other
        // value sets none of them, so the views keep whatever they last showed.
        if (item.getState() == 0) {

            helper.setText(R.id.tv_state, "未开始").setTextColor(R.id.tv_state, Color.parseColor("#28BE96"));
            Glide.with(mContext).load(R.drawable.fl_weikaishi).into((ImageView) helper.getView(R.id.iv));
        } else if (item.getState() == 1) {
            helper.setText(R.id.tv_state, "直播中").setTextColor(R.id.tv_state, Color.parseColor("#FA6464"));
            Glide.with(mContext).load(R.drawable.fl_zhibozhong).into((ImageView) helper.getView(R.id.iv));
        } else if (item.getState() == 2) {
            helper.setText(R.id.tv_state, "已结束").setTextColor(R.id.tv_state, Color.parseColor("#666666"));
            Glide.with(mContext).load(R.drawable.fl_yijieshu).into((ImageView) helper.getView(R.id.iv));
        }
        // circleCrop shapes the avatar into a circle, and default_avatar is shown while the avatar
        // loads.
        Glide.with(mContext).load(item.getUser().getAvatar()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.default_avatar)).into((ImageView) helper.getView(R.id.iv_avatar));

        // Sign 0 makes the row free whatever purchase holds. Any other sign falls through to the
        // purchase check below.
        if (item.getSign() == 0) {
            //免费
            helper.setText(R.id.tv_jiage, "免费").setTextColor(R.id.tv_jiage, ContextCompat.getColor(mContext, R.color.c_28be96));
        } else {
            // With purchase 0, an empty payment_price gives an empty label rather than a bare "¥".
            if (item.getPurchase() == 0) {
                //未报名/未购买
                helper.setText(R.id.tv_jiage, !TextUtils.isEmpty(item.getPayment_price()) ? "¥" + item.getPayment_price() : "").setTextColor(R.id.tv_jiage, ContextCompat.getColor(mContext, R.color.c_fa6464));
            } else {
                helper.setText(R.id.tv_jiage, "已购买").setTextColor(R.id.tv_jiage, ContextCompat.getColor(mContext, R.color.c_fa6464));

            }
        }


    }
}
