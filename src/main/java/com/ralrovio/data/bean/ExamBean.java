/*
 * Holds an exam's details and carries them between Android components as a Parcelable.
 * writeToParcel writes all thirteen fields in a fixed order, and the Parcel constructor reads them
 * back in that same order; CREATOR uses it to rebuild instances. Total score, pass score and
 * answer time are kept as strings. The category id and three order and time counters are boxed, so
 * they can be null.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamBean implements Parcelable {

    private String id;
    private String name;
    private String totalScore;
    private String passScore;
    private String answerTime;
    private String introduction;
    private String read;
    /**
     * The boxed fields may be null. They are parcelled with writeValue, which writes a type tag,
     * so a null comes back as null after the round trip.
     */
    private Long categoryId;
    /**
     * answerTimes and highestScore are primitives, so they default to 0 and cannot mark a missing
     * value.
     */
    private int answerTimes;
    private int highestScore;
    private Integer currentOrder;
    private Integer caseOrder;
    private Integer examTime;

    public Integer getCaseOrder() {
        return caseOrder;
    }

    public void setCaseOrder(Integer caseOrder) {
        this.caseOrder = caseOrder;
    }

    public Integer getCurrentOrder() {
        return currentOrder;
    }

    public void setCurrentOrder(Integer currentOrder) {
        this.currentOrder = currentOrder;
    }

    public Integer getExamTime() {
        return examTime;
    }

    public void setExamTime(Integer examTime) {
        this.examTime = examTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getPassScore() {
        return passScore;
    }

    public void setPassScore(String passScore) {
        this.passScore = passScore;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public int getAnswerTimes() {
        return answerTimes;
    }

    public void setAnswerTimes(int answerTimes) {
        this.answerTimes = answerTimes;
    }

    public int getHighestScore() {
        return highestScore;
    }

    public void setHighestScore(int highestScore) {
        this.highestScore = highestScore;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel layout: each field must be read at the same position in the
     * Parcel constructor. A field added to only one side misaligns every later field. For example,
     * swapping answerTimes and highestScore in only one method silently exchanges the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.totalScore);
        dest.writeString(this.passScore);
        dest.writeString(this.answerTime);
        dest.writeString(this.introduction);
        dest.writeString(this.read);
        dest.writeValue(this.categoryId);
        // The primitive ints go through writeInt with no type tag, matching the readInt calls in
        // the constructor.
        dest.writeInt(this.answerTimes);
        dest.writeInt(this.highestScore);
        dest.writeValue(this.currentOrder);
        dest.writeValue(this.caseOrder);
        dest.writeValue(this.examTime);
    }

    /**
     * Leaves every field at its default: null for the strings and boxed values, and 0 for the two
     * ints.
     */
    public ExamBean() {
    }

    protected ExamBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.totalScore = in.readString();
        this.passScore = in.readString();
        this.answerTime = in.readString();
        this.introduction = in.readString();
        this.read = in.readString();
        // readValue returns either null or the Long written by writeValue, which is why the cast
        // to the boxed type is used.
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.answerTimes = in.readInt();
        this.highestScore = in.readInt();
        this.currentOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.caseOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.examTime = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<ExamBean> CREATOR = new Parcelable.Creator<ExamBean>() {
        @Override
        public ExamBean createFromParcel(Parcel source) {
            return new ExamBean(source);
        }

        @Override
        public ExamBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the caller to fill.
            return new ExamBean[size];
        }
    };
}
