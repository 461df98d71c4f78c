/*
 * Lists help items with one text row each, showing either the title or the name depending on a
 * mode set by the owning screen.
 */
package com.ralrovio.business.mine.help;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;
import com.ralrovio.data.bean.HelpCommonBean;

import java.util.List;

public class HelpListAdapter extends BaseQuickAdapter<HelpCommonBean, BaseViewHolder> {

    /**
     * Only 0 selects the title; any other value, such as the 1 set by HelpAllActivity, selects the
     * name.
     */
    private int type = 0;  //0-显示标题  1-显示分类名

    public HelpListAdapter(@Nullable List<HelpCommonBean> data) {
        super(R.layout.item_help_list, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCommonBean item) {
        if (type == 0) {
            helper.setText(R.id.tv, "" + item.getTitle());
        } else {
            helper.setText(R.id.tv, "" + item.getName());
        }
    }

}
