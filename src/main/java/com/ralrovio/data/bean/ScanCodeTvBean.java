/*
 * Bundles token, from, stage_goods_id, class_id, lv1_pos, vid, current_id and liveUrl values, plus
 * a nested ScanCodeTvType enum with VIDEO, LIVE and PLAY_BACK. All accessors only store and return
 * fields.
 */
package com.ralrovio.data.bean;

public class ScanCodeTvBean {

    private String token;
    private String from;
    private int stage_goods_id;
    private int class_id;
    /**
     * lv1_pos and current_id are stored with no range check, so a negative or out-of-range
     * position is kept as is.
     */
    private int lv1_pos;
    public enum ScanCodeTvType{
        VIDEO,
        LIVE,
        PLAY_BACK;
    }
    private String vid;
    private int current_id;
    /**
     * liveUrl stays null and the int fields stay 0 until their setters run; nothing ties liveUrl
     * to vid.
     */
    private String liveUrl;

    public int getCurrent_id() {
        return current_id;
    }

    public void setCurrent_id(int current_id) {
        this.current_id = current_id;
    }

    public int getLv1_pos() {
        return lv1_pos;
    }

    public void setLv1_pos(int lv1_pos) {
        this.lv1_pos = lv1_pos;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getStage_goods_id() {
        return stage_goods_id;
    }

    public void setStage_goods_id(int stage_goods_id) {
        this.stage_goods_id = stage_goods_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }




    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}
