/*
 * A plain mutable record for a handout download: every field has a getter and a setter, and a
 * seven-argument constructor fills them all at once. The no-arg constructor leaves uuid null, both
 * ints 0 and the strings null.
 */
package com.ralrovio.data.bean.course;

/**
 * A downloaded handout: its file url, local path and download state. uuid is a boxed Long so it can
 * stay null.
 */
public class LectureNote {
    /**
     * Unboxing a null uuid into a long throws NullPointerException, so check it before such a use.
     */
    private Long uuid;
    private int id;
    private String name;
    private String phone;
    private String file;
    private String filePath;
    /**
     * An int state with no values defined here; callers set and compare it themselves.
     */
    private int state;

    public LectureNote() {
    }

    /**
     * Stores the arguments as given with no checks; a null uuid is allowed.
     */
    public LectureNote(Long uuid, int id, String name, String phone, String file, String filePath, int state) {
        this.uuid = uuid;
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.file = file;
        this.filePath = filePath;
        this.state = state;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
