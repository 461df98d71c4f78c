/*
 * Fills one playback row with the title, host nickname, the effective start and end joined by "-",
 * and the host avatar cropped to a circle with a default placeholder. Rows are
 * LiveBroadcastPlaybackBean.DataBean items that the playback list screen loads page by page.
 */
package com.ralrovio.business.welfare.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.LiveBroadcastPlaybackBean;

import java.util.List;

public class LivePlayBackListAdapter extends BaseQuickAdapter<LiveBroadcastPlaybackBean.DataBean, BaseViewHolder> {

    public LivePlayBackListAdapter( List<LiveBroadcastPlaybackBean.DataBean> data) {
        super(R.layout.item_live_play_back_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBroadcastPlaybackBean.DataBean item) {

        // getUser() must be non-null for both the nickname and the avatar.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_nickname, item.getUser().getNickname())
                .setText(R.id.tv_time, item.getEffective_start() + "-" + item.getEffective_end());

        Glide.with(mContext).load(item.getUser().getAvatar()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.default_avatar)).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
