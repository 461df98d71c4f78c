package com.ralrovio.data.bean;

/**
 * Reply of an image upload.
 */
public class ImageBean {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
