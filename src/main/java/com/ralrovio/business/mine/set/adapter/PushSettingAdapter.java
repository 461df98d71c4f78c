/*
 * Renders a push-notification settings list with two row kinds: header rows that show only a
 * title, and setting rows that show a title, content text and a checkbox. Each item's type picks
 * its layout, as registered in the constructor, and convert fills that layout from the wrapped
 * PushSettingBean. Checkbox taps are passed on as child clicks, so whatever owns the adapter
 * decides what a tap does.
 */
package com.ralrovio.business.mine.set.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrovio.R;

import java.util.List;

/**
 * 消息推送设置适配器
 */
public class PushSettingAdapter extends BaseMultiItemQuickAdapter<PushSettingMultipleItemBean, BaseViewHolder> {

    public PushSettingAdapter(List<PushSettingMultipleItemBean> data) {
        super(data);
        // Type list1 (1) gets the header layout and list2 (2) the setting layout; an item carrying
        // any other type has no layout registered here.
        addItemType(PushSettingMultipleItemBean.list1, R.layout.item_pushsetting_header);
        addItemType(PushSettingMultipleItemBean.list2, R.layout.item_pushsetting);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushSettingMultipleItemBean item) {
        // The bean is read once for both row kinds, so every item, headers included, needs a
        // non-null bean.
        PushSettingBean bean = item.getBean();
        switch (helper.getItemViewType()) {
            case PushSettingMultipleItemBean.list1:
                helper.setText(R.id.tv, bean.getTitle());
                break;
            case PushSettingMultipleItemBean.list2:
                // The box is checked only when state is exactly 1, so 0 or 2 both show unchecked;
                // nothing here writes a tap back into the bean's state.
                helper.setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_content, bean.getContent())
                        .setChecked(R.id.checkBox, bean.getState() == 1)
                        .addOnClickListener(R.id.checkBox);
                break;

        }
    }
}
