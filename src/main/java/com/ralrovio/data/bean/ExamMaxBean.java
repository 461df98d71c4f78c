/*
 * Holds a max value as a string and a list of AnswerSubjectiveBean. Its Parcel pair writes and
 * reads only max, and questions has no entry in that format.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExamMaxBean implements Parcelable {
    private String max;//最高分
    private List<AnswerSubjectiveBean> questions;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public List<AnswerSubjectiveBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<AnswerSubjectiveBean> questions) {
        this.questions = questions;
    }

    public ExamMaxBean() {

    }

    /**
     * Reads back the single string that writeToParcel wrote; nothing else is read.
     */
    protected ExamMaxBean(Parcel in) {
        max = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(max);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    /**
     * The static CREATOR Android needs to unparcel this class; newArray returns an array of nulls.
     */
    public static final Creator<ExamMaxBean> CREATOR = new Creator<ExamMaxBean>() {
        @Override
        public ExamMaxBean createFromParcel(Parcel in) {
            return new ExamMaxBean(in);
        }

        @Override
        public ExamMaxBean[] newArray(int size) {
            return new ExamMaxBean[size];
        }
    };
}
