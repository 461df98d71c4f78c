/*
 * Pairs a PushSettingBean with a row type so the multi-type adapter can choose a layout: list1
 * marks header rows and list2 marks setting rows, with the type fixed at construction.
 */
package com.ralrovio.business.mine.set.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 消息推送设置适配器的 实体类
 */
public class PushSettingMultipleItemBean implements MultiItemEntity {
    public static final int list1 = 1;
    public static final int list2 = 2;

    private int itemType;
    private PushSettingBean bean;

    public PushSettingMultipleItemBean(int itemType, PushSettingBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public PushSettingBean getBean() {
        return bean;
    }
}
