/*
 * Stores a record keyed by a boxed Long uuid together with a userId string, a stage_goods_id, a
 * platform_id and raw json text. Unlike GoodsSubsetBeanDB and HandoutBeanDB it carries userId and
 * platform_id in place of class_id; each member only sets or returns a field.
 */
package com.ralrovio.data.bean;

public class SGDetailBeanDB {
    private Long uuid;
    private String userId;
    private int stage_goods_id;
    private int platform_id;
    private String json;

    /**
     * The argument order is uuid, userId, stage_goods_id, platform_id, json; the two ints sit side
     * by side, so swapping them still compiles and silently stores the wrong ids.
     */
    public SGDetailBeanDB(Long uuid, String userId, int stage_goods_id,
            int platform_id, String json) {
        this.uuid = uuid;
        this.userId = userId;
        this.stage_goods_id = stage_goods_id;
        this.platform_id = platform_id;
        this.json = json;
    }

    public SGDetailBeanDB() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public int getStage_goods_id() {
        return stage_goods_id;
    }

    public void setStage_goods_id(int stage_goods_id) {
        this.stage_goods_id = stage_goods_id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
