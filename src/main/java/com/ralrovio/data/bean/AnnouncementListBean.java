package com.ralrovio.data.bean;

/**
 * An announcement shown once at start: image, project and what a tap opens (1 url, 2 evaluation, 6
 * mini program).
 */
public class AnnouncementListBean {
    private String id;
    private String img;
    private String bg_img;
    private int platform_id;
    private int target_type;
    private String target_content;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getBg_img() {
        return bg_img;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public String getTarget_content() {
        return target_content;
    }
}
