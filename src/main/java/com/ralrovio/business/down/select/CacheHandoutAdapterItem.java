/*
 * Binds the leaf handout rows: the title, a format label taken from the download URL, and the
 * action views chosen by the item's state. In edit mode, iv_zhuang_tai shows a selection icon in
 * place of the ll area. A "select" payload refreshes only those edit-mode views without running
 * convert, and clicks on four child views reach whoever set the item child click listener.
 */
package com.ralrovio.business.down.select;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.GoodsSubsetBean;

import java.util.List;

public class CacheHandoutAdapterItem extends BaseQuickAdapter<GoodsSubsetBean.ChildrenBean, BaseViewHolder> {


    /**
     * Set by the outer adapter before each bind or refresh and read both in convert and in the
     * "select" payload path.
     */
    private boolean isEdit;
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public CacheHandoutAdapterItem(List<GoodsSubsetBean.ChildrenBean> data) {
        super(R.layout.item_cache_hangput_item, data);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position,  List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if ("select".equals(payloads.get(0))) {
                if (isEdit) {
                    holder.getView(R.id.iv_zhuang_tai).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll).setVisibility(View.GONE);
                    if (getItem(position).isSelect()) {
                        holder.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_xz);
                    } else {
                        holder.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_wxz);
                    }
                } else {
                    holder.getView(R.id.iv_zhuang_tai).setVisibility(View.GONE);
                    holder.getView(R.id.ll).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSubsetBean.ChildrenBean item) {
        // Registers these ids so the outer adapter's item child click listener receives their
        // clicks.
        helper.addOnClickListener(R.id.tv_da_yin, R.id.tv_xia_zai, R.id.tv_cha_kan,R.id.iv_zhuang_tai);
        TextView textView = helper.getView(R.id.tv_mc);
        textView.setMaxLines(3);
        helper.setText(R.id.tv_mc, item.getName());
        // States 0 and 1 show only tv_xia_zai with different text, and any other value shows
        // tv_da_yin and tv_cha_kan. The text is reset in that last branch, so a recycled row never
        // keeps "下载中".
        if (item.getState() == 0) {
            helper.getView(R.id.tv_da_yin).setVisibility(View.GONE);
            helper.getView(R.id.tv_cha_kan).setVisibility(View.GONE);
            helper.getView(R.id.tv_xia_zai).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_xia_zai, "下载");
        } else if (item.getState() == 1) {
            helper.getView(R.id.tv_da_yin).setVisibility(View.GONE);
            helper.getView(R.id.tv_cha_kan).setVisibility(View.GONE);
            helper.getView(R.id.tv_xia_zai).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_xia_zai, "下载中");
        } else {
            helper.getView(R.id.tv_da_yin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cha_kan).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_xia_zai).setVisibility(View.GONE);
            helper.setText(R.id.tv_xia_zai, "下载");
        }
        // Takes the text after the last dot: ".../notes.docx" gives "docx". A URL with no dot
        // makes lastIndexOf return -1, so the whole URL is shown, and a null or empty URL gives
        // "pdf".
        String geShi = TextUtils.isEmpty(item.getD_url()) ? "pdf" : item.getD_url().substring(item.getD_url().lastIndexOf(".") + 1);
        helper.setText(R.id.tv_ge_shi, "格式：" + geShi);
        // Must stay in step with the "select" payload branch, which toggles the same views the
        // same way.
        if (isEdit) {
            helper.getView(R.id.iv_zhuang_tai).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll).setVisibility(View.GONE);
            if (item.isSelect()) {
                helper.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_xz);
            } else {
                helper.setImageResource(R.id.iv_zhuang_tai, R.drawable.ima_hcsp_wxz);
            }
        } else {
            helper.getView(R.id.iv_zhuang_tai).setVisibility(View.GONE);
            helper.getView(R.id.ll).setVisibility(View.VISIBLE);
        }
    }
}
