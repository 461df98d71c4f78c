/*
 * A plain holder for one picked image's paths, album, time, size and orientation. Every field is
 * public and set once by the constructor; only imagePath also has a getter.
 */
package com.rs.question_circle.bean;

/**
 * A picked image: its file path, thumbnail path, album name, date taken and size.
 */
public class ImageInfo {
    public String imagePath;
    public String thumbnailPath;
    public String albumName;
    public long time;
    public int width;
    public int height;
    public int orientation;

    public ImageInfo(String imagePath, String thumbnailPath, String albumName, long time, int width, int height,
                     int orientation) {
        this.imagePath = imagePath;
        this.thumbnailPath = thumbnailPath;
        this.albumName = albumName;
        this.time = time;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }

    /**
     * Returns the same value as the public imagePath field.
     */
    public String getImagePath() {
        return imagePath;
    }
}
