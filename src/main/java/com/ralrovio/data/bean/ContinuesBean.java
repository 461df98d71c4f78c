/*
 * Carries a chapter practice: the chapter and practice-record ids, the position strings, an int
 * current and the list of QuestionsBean. It is a Parcelable so it can be handed to another screen
 * whole. It is filled either by the seven-argument constructor or from a Parcel through CREATOR,
 * and after that only chapter_id and questions can be changed. The constructor stores the
 * questions list reference as given, so later edits to the caller's list show through.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A chapter practice ready to show: its questions, position (curr, number of total) and page.
 */
public class ContinuesBean implements Parcelable {
    private String curr;
    private String chapter_id;
    private String practice_record_id;
    private List<QuestionsBean> questions;
    private String number;
    private String total;
    private int current;

    public ContinuesBean() {
    }

    public ContinuesBean(String curr, String chapter_id, String practice_record_id, List<QuestionsBean> questions, String number, String total, int current) {
        this.curr = curr;
        this.chapter_id = chapter_id;
        this.practice_record_id = practice_record_id;
        this.questions = questions;
        this.number = number;
        this.total = total;
        this.current = current;
    }

    public String getCurr() {
        return curr;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getPractice_record_id() {
        return practice_record_id;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public String getNumber() {
        return number;
    }

    public String getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Reads the five strings, the typed question list and the trailing int in the same order
     * writeToParcel writes them. current is the one int, so reading it at another position would
     * misalign every read after it.
     */
    protected ContinuesBean(Parcel in) {
        this.curr = in.readString();
        this.chapter_id = in.readString();
        this.practice_record_id = in.readString();
        this.questions = in.createTypedArrayList(QuestionsBean.CREATOR);
        this.number = in.readString();
        this.total = in.readString();
        this.current = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.curr);
        dest.writeString(this.chapter_id);
        dest.writeString(this.practice_record_id);
        // Writes each element with QuestionsBean's own writeToParcel. The reading side matches
        // this with createTypedArrayList and QuestionsBean.CREATOR, and a null list comes back as
        // null.
        dest.writeTypedList(this.questions);
        dest.writeString(this.number);
        dest.writeString(this.total);
        dest.writeInt(this.current);
    }

    public static final Creator<ContinuesBean> CREATOR = new Creator<ContinuesBean>() {
        @Override
        public ContinuesBean createFromParcel(Parcel source) {
            return new ContinuesBean(source);
        }

        @Override
        public ContinuesBean[] newArray(int size) {
            return new ContinuesBean[size];
        }
    };
}
