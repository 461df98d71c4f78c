package com.ralrovio.data.bean;

/**
 * A banner: image and what a tap opens (1 web page, 6 mini program).
 */
public class RotationChartsBean {
    private String img;
    private int target_type;
    private String target_content;

    public String getImg() {
        return img;
    }

    public int getTarget_type() {
        return target_type;
    }

    public String getTarget_content() {
        return target_content;
    }
}
