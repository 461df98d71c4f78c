/*
 * Adapter that shows each item's name on a radio button whose checked state mirrors the item's
 * selection flag.
 */
package com.ralrovio.business.welfare.live.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.ViewThingsBean;

import java.util.List;

public class ChooseBooksAdapter extends BaseQuickAdapter<ViewThingsBean.SingleBean, BaseViewHolder> {


    public ChooseBooksAdapter(List<ViewThingsBean.SingleBean> data) {
        super(R.layout.item_choose_books, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ViewThingsBean.SingleBean item) {
        RadioButton rb = holder.getView(R.id.rb);
        // Checked state is set on every bind, so a recycled row never keeps a previous item's
        // state.
        rb.setChecked(item.isSelect());
        rb.setText(item.getName());
    }
}
