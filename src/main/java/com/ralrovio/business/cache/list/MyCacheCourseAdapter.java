/*
 * Binds cached-course rows (SGDetailBean) into item_my_cache_course. A full bind goes through
 * convert: it loads the rounded cover with Glide, sets the name and a downloaded-video count, and
 * shows or hides the selection icon. A bind with any payload only refreshes the selection icon.
 * Callers can therefore notify with a payload after toggling edit mode or selection, and the cover
 * is not reloaded.
 */
package com.ralrovio.business.cache.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.widgets.GlideRoundTransform;

import java.util.List;

public class MyCacheCourseAdapter extends BaseQuickAdapter<SGDetailBean, BaseViewHolder> {
    /**
     * Read only at bind time. setEdit changes nothing on screen until the rows are rebound by a
     * notify call.
     */
    private boolean isEdit;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public MyCacheCourseAdapter(@Nullable List<SGDetailBean> data) {
        super(R.layout.item_my_cache_course, data);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, which reaches convert through super. A
        // non-empty list, whatever it holds, takes the icon-only path.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ImageView ivXuanZe = holder.getView(R.id.iv_xuan_ze);
            if (isEdit) {
                ivXuanZe.setVisibility(View.VISIBLE);
                // The adapter position is used directly as the index into getData().
                if (getData().get(position).getDetail().isSelect()) {
                    ivXuanZe.setImageResource(R.drawable.ima_hcsp_xz);
                } else {
                    ivXuanZe.setImageResource(R.drawable.ima_hcsp_wxz);
                }
            } else {
                ivXuanZe.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SGDetailBean item) {
        // Registers both views so that their clicks reach the adapter's item-child click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.view_bg, R.id.iv_xuan_ze);

        RequestOptions myOptions = new RequestOptions().
                transform(new GlideRoundTransform(mContext, 10));
        Glide.with(mContext).load(item.getDetail().getCover_img()).apply(myOptions).into((ImageView) helper.getView(R.id.iv));

        helper.setText(R.id.tv_mc, item.getDetail().getName());
        helper.setText(R.id.tv_shu, "已下载" + item.getDetail().getVideoNum() + "个视频");
        // The same rule as the payload path: the icon is shown only in edit mode, and its image
        // reflects isSelect().
        if (isEdit) {
            helper.getView(R.id.iv_xuan_ze).setVisibility(View.VISIBLE);
            if (item.getDetail().isSelect()) {
                helper.setImageResource(R.id.iv_xuan_ze, R.drawable.ima_hcsp_xz);
            } else {
                helper.setImageResource(R.id.iv_xuan_ze, R.drawable.ima_hcsp_wxz);
            }
        } else {
            helper.getView(R.id.iv_xuan_ze).setVisibility(View.GONE);
        }
    }
}
