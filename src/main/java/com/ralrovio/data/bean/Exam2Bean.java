/*
 * Describes one exam paper for a list: ids, name, counts, the exhibition, islock and max strings,
 * and an int report. It is Parcelable so a chosen paper can be passed to the next screen. Only
 * categoryId and max can be changed after creation. Both are written by writeToParcel, so a value
 * set before parceling reaches the receiver.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paper in the exam list: lock and display flags, attempts and the user's progress.
 */
public class Exam2Bean implements Parcelable {
    private String id;
    private String name;
    private String categoryId;
    private int count;
    private int answer;
    private String exam_number;
    private String exhibition;
    /**
     * islock is a string, not a boolean, so checks on it compare text.
     */
    private String islock;
    private String max;
    private int report;

    public Exam2Bean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getCount() {
        return count;
    }

    public int getAnswer() {
        return answer;
    }

    public String getExam_number() {
        return exam_number;
    }

    public String getExhibition() {
        return exhibition;
    }

    public String getIslock() {
        return islock;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public int getReport() {
        return report;
    }

    /**
     * Reads ten values in writeToParcel's order. count, answer and report are the only ints. Each
     * must be read with readInt at its own position, or the later strings are taken from the wrong
     * bytes.
     */
    protected Exam2Bean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.categoryId = in.readString();
        this.count = in.readInt();
        this.answer = in.readInt();
        this.exam_number = in.readString();
        this.exhibition = in.readString();
        this.islock = in.readString();
        this.max = in.readString();
        this.report = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.categoryId);
        dest.writeInt(this.count);
        dest.writeInt(this.answer);
        dest.writeString(this.exam_number);
        dest.writeString(this.exhibition);
        dest.writeString(this.islock);
        dest.writeString(this.max);
        dest.writeInt(this.report);
    }

    public static final Creator<Exam2Bean> CREATOR = new Creator<Exam2Bean>() {
        @Override
        public Exam2Bean createFromParcel(Parcel source) {
            return new Exam2Bean(source);
        }

        @Override
        public Exam2Bean[] newArray(int size) {
            return new Exam2Bean[size];
        }
    };
}
