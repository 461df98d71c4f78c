/*
 * Bundles an exam (the exam record id, the curr, num and time strings, and the QuestionsBean list)
 * into a Parcelable so it can be passed to another screen. It is built empty and filled through
 * setters. It is then flattened by writeToParcel and rebuilt through CREATOR and the Parcel
 * constructor.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An exam ready to show: record id, current question, count, elapsed time and questions.
 */
public class ContinuesExamBean implements Parcelable {
    private String exam_record_id;
    private String curr;
    private String num;
    private String time;
    private List<QuestionsBean> questions;

    public ContinuesExamBean() {
    }

    public String getExam_record_id() {
        return exam_record_id;
    }

    public void setExam_record_id(String exam_record_id) {
        this.exam_record_id = exam_record_id;
    }

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * Reads the four strings and then the question list, in the order writeToParcel writes them.
     * num travels through the parcel like the other fields.
     */
    protected ContinuesExamBean(Parcel in) {
        this.exam_record_id = in.readString();
        this.curr = in.readString();
        this.num = in.readString();
        this.time = in.readString();
        this.questions = in.createTypedArrayList(QuestionsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.exam_record_id);
        dest.writeString(this.curr);
        dest.writeString(this.num);
        dest.writeString(this.time);
        // The list is written last, so QuestionsBean.CREATOR on the reading side must rebuild the
        // same element type after the four strings.
        dest.writeTypedList(this.questions);
    }

    public static final Creator<ContinuesExamBean> CREATOR = new Creator<ContinuesExamBean>() {
        @Override
        public ContinuesExamBean createFromParcel(Parcel source) {
            return new ContinuesExamBean(source);
        }

        @Override
        public ContinuesExamBean[] newArray(int size) {
            return new ContinuesExamBean[size];
        }
    };
}
