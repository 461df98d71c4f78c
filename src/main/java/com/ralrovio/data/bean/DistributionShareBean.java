package com.ralrovio.data.bean;

/**
 * The poster a user shares to refer others.
 */
public class DistributionShareBean {
    private String content;
    private String sharing_pictures;
    private String url;

    public String getContent() {
        return content;
    }

    public String getSharing_pictures() {
        return sharing_pictures;
    }

    public String getUrl() {
        return url;
    }
}
