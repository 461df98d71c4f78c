/*
 * The uploaded avatar's address is at img.imgurl, and img is null if the reply lacks it.
 */
package com.ralrovio.data.bean;

/**
 * Reply of an avatar upload.
 */
public class PortraitBean {
    private ImgBean img;

    public ImgBean getImg() {
        return img;
    }

    public static class ImgBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }
}
