package com.ralrovio.data.bean;

/**
 * A picked or uploaded image: imgurl is a url, a local File or the add-cell Drawable; tag marks
 * real images.
 */
public class ImgsBean {
    private boolean tag;
    private Object imgurl;
    private SizeBean size;

    public ImgsBean(boolean tag, Object imgurl, SizeBean size) {
        this.tag = tag;
        this.imgurl = imgurl;
        this.size = size;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public Object getImgurl() {
        return imgurl;
    }

    public SizeBean getSize() {
        return size;
    }

    public static class SizeBean {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
