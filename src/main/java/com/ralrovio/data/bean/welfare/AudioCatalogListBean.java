/*
 * Holds one audio catalog entry for Gson to fill from JSON. The two annotated fields take the keys
 * id and name, and every other field takes a key equal to its own name. A selection flag sits
 * beside them with only a getter and a setter.
 */
package com.ralrovio.data.bean.welfare;

import com.google.gson.annotations.SerializedName;

public class AudioCatalogListBean {

    /**
     * This is a boxed Long, so it stays null until set, unlike the int fields, which start at 0.
     */
    private Long uuid;
    private boolean isSelected;

    /**
     * Gson reads the JSON key id into this field, not collectionId. Renaming the field keeps
     * parsing intact, but changing the annotation value breaks it.
     */
    @SerializedName(value="id")
    private int collectionId;
    @SerializedName(value="name")
    private String collectionName;
    private String thumb;
    private int total;
    private int project = 0;
    private int subject = 0;
    private int common = 0;

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }


    /**
     * Gson can call this no-arg constructor, so fields missing from the JSON keep their initial
     * values.
     */
    public AudioCatalogListBean() {
    }

    /**
     * Sets every field except isSelected, which therefore starts false.
     */
    public AudioCatalogListBean(Long uuid, int collectionId, String collectionName, String thumb, int total, int project, int subject, int common) {
        this.uuid = uuid;
        this.collectionId = collectionId;
        this.collectionName = collectionName;
        this.thumb = thumb;
        this.total = total;
        this.project = project;
        this.subject = subject;
        this.common = common;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getThumb() {
        return thumb;
    }

    public int getTotal() {
        return total;
    }

    public int getProject() {
        return project;
    }

    public int getSubject() {
        return subject;
    }

    public int getCommon() {
        return common;
    }

    public void setCommon(int common) {
        this.common = common;
    }
}
