/*
 * Record keyed by a boxed Long uuid, holding stage_goods_id, class_id and a json string; it only
 * stores values and never parses the json text.
 */
package com.ralrovio.data.bean;

public class GoodsSubsetBeanDB {
    /**
     * Boxed Long, so it can be null, which is how the no-argument constructor leaves it; the int
     * fields start at 0.
     */
    private Long uuid;
    private int stage_goods_id;
    private int class_id;
    private String json;

    public GoodsSubsetBeanDB(Long uuid, int stage_goods_id, int class_id,
            String json) {
        this.uuid = uuid;
        this.stage_goods_id = stage_goods_id;
        this.class_id = class_id;
        this.json = json;
    }

    public GoodsSubsetBeanDB() {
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

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
