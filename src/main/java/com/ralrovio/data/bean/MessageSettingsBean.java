/*
 * Groups four lists of PushSettingBean, one per category, with getters and setters only. There is
 * no SerializedName annotation, so any name-based JSON binding uses these upper-case field names
 * as keys, and renaming a field changes the key it binds to.
 */
package com.ralrovio.data.bean;

import com.ralrovio.business.mine.set.adapter.PushSettingBean;

import java.util.List;

/**
 * Describe：推送消息设置
 */

public class MessageSettingsBean {
    //消防
    private List<PushSettingBean> FIRE_ENGINEER;
    //一级建造
    private List<PushSettingBean> FIRST_ARCHITECT;
    //二级建造
    private List<PushSettingBean> SECOND_ARCHITECT;
    //二级消防
    private List<PushSettingBean> SECOND_FIRE_ENGINEER;

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean's state.
     */
    public List<PushSettingBean> getFIRE_ENGINEER() {
        return FIRE_ENGINEER;
    }

    public void setFIRE_ENGINEER(List<PushSettingBean> FIRE_ENGINEER) {
        this.FIRE_ENGINEER = FIRE_ENGINEER;
    }

    public List<PushSettingBean> getFIRST_ARCHITECT() {
        return FIRST_ARCHITECT;
    }

    public void setFIRST_ARCHITECT(List<PushSettingBean> FIRST_ARCHITECT) {
        this.FIRST_ARCHITECT = FIRST_ARCHITECT;
    }

    public List<PushSettingBean> getSECOND_ARCHITECT() {
        return SECOND_ARCHITECT;
    }

    public void setSECOND_ARCHITECT(List<PushSettingBean> SECOND_ARCHITECT) {
        this.SECOND_ARCHITECT = SECOND_ARCHITECT;
    }

    public List<PushSettingBean> getSECOND_FIRE_ENGINEER() {
        return SECOND_FIRE_ENGINEER;
    }

    public void setSECOND_FIRE_ENGINEER(List<PushSettingBean> SECOND_FIRE_ENGINEER) {
        this.SECOND_FIRE_ENGINEER = SECOND_FIRE_ENGINEER;
    }

}
