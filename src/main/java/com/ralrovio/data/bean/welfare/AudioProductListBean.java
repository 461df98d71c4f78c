/*
 * Keeps an audio product list row in which two members are objects rather than plain values. The
 * nested Temp_TitleBean and Temp_SpeedBean classes are greenDAO PropertyConverter implementations
 * that turn those objects into Gson JSON strings and back. All other members are ints with plain
 * getters and setters.
 */
package com.ralrovio.data.bean.welfare;

import com.google.gson.Gson;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * The title and speed items of an audio product list, stored as JSON text through the two
 * converters.
 */
public class AudioProductListBean {
    private Long uuid;
    /**
     * In storage this becomes a single string produced by Temp_TitleBean; in memory it is the
     * object itself.
     */
    private TitleBean title;
    private SpeedBean speed;
    private int supplement;
    private int collectionId;
    /**
     * titleSign and speedSign are separate ints and are not derived from the title or speed
     * objects.
     */
    private int titleSign;
    private int speedSign;
    private int project;
    private int subject;

    public AudioProductListBean() {
    }

    public AudioProductListBean(Long uuid, TitleBean title, SpeedBean speed, int supplement, int collectionId, int titleSign, int speedSign, int project, int subject) {
        this.uuid = uuid;
        this.title = title;
        this.speed = speed;
        this.supplement = supplement;
        this.collectionId = collectionId;
        this.titleSign = titleSign;
        this.speedSign = speedSign;
        this.project = project;
        this.subject = subject;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public SpeedBean getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedBean speed) {
        this.speed = speed;
    }

    public int getSupplement() {
        return supplement;
    }

    public void setSupplement(int supplement) {
        this.supplement = supplement;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public int getTitleSign() {
        return titleSign;
    }

    public void setTitleSign(int titleSign) {
        this.titleSign = titleSign;
    }

    public int getSpeedSign() {
        return speedSign;
    }

    public void setSpeedSign(int speedSign) {
        this.speedSign = speedSign;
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

    /**
     * TitleBean declares no fields, so Gson writes an instance as "{}" and ignores any keys when
     * reading. Round trips keep nothing beyond an empty object.
     */
    public static class TitleBean {
    }

    public static class SpeedBean {
    }

    /**
     * Creates a new Gson on each call. toJson(null) yields the string "null", and fromJson on a
     * null string returns null, so a missing title survives a round trip as null.
     */
    public static class Temp_TitleBean implements PropertyConverter<TitleBean, String> {
        @Override
        public TitleBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, TitleBean.class);
        }

        @Override
        public String convertToDatabaseValue(TitleBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Does the same as Temp_TitleBean but for SpeedBean, which also declares no fields, so it is
     * stored as "{}".
     */
    public static class Temp_SpeedBean implements PropertyConverter<SpeedBean, String> {
        @Override
        public SpeedBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, SpeedBean.class);
        }

        @Override
        public String convertToDatabaseValue(SpeedBean entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
