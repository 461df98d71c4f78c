/*
 * Keeps one audio entry as plain mutable state: twenty-four fields, each with one getter and one
 * setter. They are filled either all at once through the full constructor or one at a time after
 * the empty constructor. Nothing is checked, converted or derived, so every getter returns exactly
 * what was last stored, null or 0 included.
 */
package com.ralrovio.data.bean.welfare;

/**
 * One audio of a collection, stored with the collection it belongs to; uuid is the local key.
 */
public class AudioCatalogBean {
    /**
     * uuid is a boxed Long and starts as null, separate from the server-style id, which is a
     * primitive int and starts at 0.
     */
    private Long uuid;
    private int id;
    private String name;
    private String vid;
    /**
     * duration is kept as text exactly as stored; any caller that needs a number must parse it and
     * handle a null or malformed value itself.
     */
    private String duration;
    private String content;
    private int newest;
    private String created_at;
    private int speed;
    /**
     * num is also text, not an int, so comparing or sorting by it follows string order: "10" sorts
     * before "9".
     */
    private String num;
    private int favorite;
    private int supplement;
    private int audition;
    private String comment;
    private int state;
    /**
     * collectionId and collectionName are copied onto each entry; a later change to the collection
     * does not reach this object unless these setters are called again.
     */
    private int collectionId;
    private String collectionName;
    private String thumb;
    private int total;
    private int project;
    private int subject;
    private int common;
    private String lecturerName;
    /**
     * savePath stays null until it is set, so code reading it must treat null as "no saved file".
     */
    private String savePath;

    /**
     * Leaves every int field at 0 and every reference field, uuid included, at null.
     */
    public AudioCatalogBean() {
    }

    /**
     * Arguments follow the field declaration order. Runs of same-typed parameters (favorite,
     * supplement, audition, or project, subject, common) let swapped arguments compile and store
     * values in the wrong fields, so callers must match this order exactly.
     */
    public AudioCatalogBean(Long uuid, int id, String name, String vid, String duration, String content, int newest, String created_at, int speed, String num, int favorite, int supplement, int audition, String comment, int state, int collectionId, String collectionName, String thumb, int total, int project, int subject, int common, String lecturerName, String savePath) {
        this.uuid = uuid;
        this.id = id;
        this.name = name;
        this.vid = vid;
        this.duration = duration;
        this.content = content;
        this.newest = newest;
        this.created_at = created_at;
        this.speed = speed;
        this.num = num;
        this.favorite = favorite;
        this.supplement = supplement;
        this.audition = audition;
        this.comment = comment;
        this.state = state;
        this.collectionId = collectionId;
        this.collectionName = collectionName;
        this.thumb = thumb;
        this.total = total;
        this.project = project;
        this.subject = subject;
        this.common = common;
        this.lecturerName = lecturerName;
        this.savePath = savePath;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        // Passing null clears the local key again.
        this.uuid = uuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Returns null for an entry built with the empty constructor whose duration was never set.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNewest() {
        return newest;
    }

    public void setNewest(int newest) {
        this.newest = newest;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getSupplement() {
        return supplement;
    }

    public void setSupplement(int supplement) {
        this.supplement = supplement;
    }

    public int getAudition() {
        return audition;
    }

    public void setAudition(int audition) {
        this.audition = audition;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getProject() {
        return project;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getCommon() {
        return common;
    }

    public void setCommon(int common) {
        this.common = common;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getSavePath() {
        return savePath;
    }

    /**
     * Stores the path as given; nothing checks that a file exists there.
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
