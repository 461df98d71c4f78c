/*
 * Fills one item_ebook row per EbookBean.DataBean with its name, its description and a cover
 * image. The image is found by matching the item's image name to a drawable resource.
 */
package com.ralrovio.business.book.list;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rs.question_circle.api.AppContext;
import com.ralrovio.R;
import com.ralrovio.data.bean.ebook.EbookBean;

import java.util.List;

public class EBookListAdapter extends BaseQuickAdapter<EbookBean.DataBean, BaseViewHolder> {
    public EBookListAdapter(int layoutResId, List<EbookBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EbookBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getBookName());
        helper.setText(R.id.tv_subTitle, item.getBookDes());
        // Turns a name such as "cover1" into the id of R.drawable.cover1 in this app's package;
        // getIdentifier returns 0 when no drawable has that name.
        int drawableId = AppContext.getResources().getIdentifier(item.getBookImg(), "drawable", mContext.getPackageName());
        // The gray colour placeholder shows while Glide loads the drawable.
        Glide.with(mContext)
                .load(drawableId)
                .apply(new RequestOptions().placeholder(R.color.c_c8c8c8))
                .into((ImageView) helper.itemView.findViewById(R.id.iv_gfBg));
    }

}
