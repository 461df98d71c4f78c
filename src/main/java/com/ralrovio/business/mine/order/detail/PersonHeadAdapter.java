/*
 * Binds participant rows by loading each avatar URL with Glide into a circle-cropped ImageView,
 * showing default_avatar until the image arrives.
 */
package com.ralrovio.business.mine.order.detail;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrovio.R;
import com.ralrovio.base.adapter.BaseRecyclerAdapter;
import com.ralrovio.base.adapter.SmartViewHolder;
import com.ralrovio.data.bean.order.Participate;

public class PersonHeadAdapter extends BaseRecyclerAdapter<Participate> {

    /**
     * Passed to Glide.with on every bind.
     */
    private Context context;

    public PersonHeadAdapter(Context context) {
        super(R.layout.item_person_head);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Participate personHeadBean, int position) {

        ImageView circleImageView = (ImageView)holder.itemView.findViewById(R.id.iv_adapter_person_head);
        // Disk caching is off and the memory cache is skipped, so every bind, including scrolling
        // back to a recycled row, loads the avatar from its source again.
        RequestOptions options = RequestOptions.circleCropTransform()// 圆形裁剪
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(context)
                .load(personHeadBean.getAvatar())
                .apply(options)
                .placeholder(R.mipmap.default_avatar)
                .into(circleImageView);
    }


}
