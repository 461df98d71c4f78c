/*
 * Shows picked images as square cells, capped at COUNT entries and paired with a shared trailing
 * placeholder for adding more. New images go to the front. When that pushes the list past three,
 * the last entry is dropped and isAddEnd is cleared. Removing an image first re-appends the
 * placeholder when it is absent, so a free slot always offers the add cell again.
 */
package com.ralrovio.business.find.questionsanswers.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.data.bean.ImgsBean;

import java.util.List;

public class SelectImageAdapter extends BaseQuickAdapter<ImgsBean, BaseViewHolder> {
    /**
     * Pixel side length applied to both the width and height of every cell.
     */
    private int w;
    private static final int COUNT = 3;
    /**
     * Created once and then reused, so later additions append the same placeholder object.
     */
    private ImgsBean endBean;
    private boolean isAddEnd;

    public SelectImageAdapter(List<ImgsBean> data, int w) {
        super(R.layout.item_select_image, data);
        this.w = w;
    }

    /**
     * Example: [a, b, +] plus c becomes [c, a, b, +]. That is four entries, so the last one is
     * dropped, giving [c, a, b] with isAddEnd false.
     */
    public void addImageData(ImgsBean bean) {
        getData().add(0, bean);
        if (getData().size() > COUNT) {
            getData().remove(getData().size() - 1);
            isAddEnd = false;
        }
        notifyDataSetChanged();
    }

    public void removeData(ImgsBean bean) {
        // Example: from [c, a, b] with no placeholder, removing a first appends + to give [c, a,
        // b, +], then leaves [c, b, +].
        if (getData().size() <= COUNT && !isAddEnd) {
            addEnd();
        }
        getData().remove(bean);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; removeData notifies afterwards, and other callers must refresh
     * themselves.
     */
    public void addEnd() {
        if (endBean == null) {
            Drawable drawable = ContextCompat.getDrawable(WTKApp.getAppContext(), R.drawable.ima_select_ima);
            endBean = new ImgsBean(false, drawable, null);
        }
        isAddEnd = true;
        getData().add(endBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgsBean item) {
        helper.getView(R.id.iv_img).getLayoutParams().width = w;
        helper.getView(R.id.iv_img).getLayoutParams().height = w;
        helper.addOnClickListener(R.id.iv_img).addOnClickListener(R.id.iv_guanbi);
        // Only entries flagged by isTag show the close button; the placeholder is built with
        // false, so it never shows one.
        if (item.isTag()) {
            helper.getView(R.id.iv_guanbi).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_guanbi).setVisibility(View.GONE);
        }

        Glide.with(mContext).load(item.getImgurl()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
