package com.ralrovio.business.question.bean;

/**
 * A picked image of a reply (DialogReply): the local file path.
 */
public class ImageInfo {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
