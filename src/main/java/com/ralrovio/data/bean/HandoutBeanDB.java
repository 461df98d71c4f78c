/*
 * Stores a uuid, a stage_goods_id, a class_id and a json string, the same field set as
 * GoodsSubsetBeanDB; the json text is kept as given and not read here.
 */
package com.ralrovio.data.bean;

public class HandoutBeanDB {
    private Long uuid;
    private int stage_goods_id;
    private int class_id;
    private String json;

    /**
     * Assigns all four values as passed, a null uuid included; the empty constructor leaves uuid
     * and json null and both ids at 0.
     */
    public HandoutBeanDB(Long uuid, int stage_goods_id, int class_id,
            String json) {
        this.uuid = uuid;
        this.stage_goods_id = stage_goods_id;
        this.class_id = class_id;
        this.json = json;
    }

    public HandoutBeanDB() {
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public int getStage_goods_id() {
        return stage_goods_id;
    }

    public void setStage_goods_id(int stage_goods_id) {
        this.stage_goods_id = stage_goods_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
