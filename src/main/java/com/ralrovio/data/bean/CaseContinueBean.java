/*
 * Carries a nested QuestionsCaseBean together with string ids (practice record, cap question,
 * chapter), a curr value and two position counters, and makes the whole set Parcelable so Android
 * can pass it between components. The Parcel constructor and writeToParcel must handle the seven
 * fields in the same order, with questions first, because a Parcel stores values without names.
 * Any mismatch shifts every later value. number and total are kept as strings, so callers must
 * parse them before doing any arithmetic.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseContinueBean implements Parcelable {
    private QuestionsCaseBean questions;
    private String curr;
    private String practice_record_id;
    private String cap_question_id;
    private String chapter_id;
    //当前第几
    private String number;
    //题目总数
    private String total;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public CaseContinueBean() {

    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. questions needs
     * QuestionsCaseBean's class loader so that readParcelable can find that class's CREATOR; a
     * questions value written as null reads back as null.
     */
    protected CaseContinueBean(Parcel in) {
        questions = in.readParcelable(QuestionsCaseBean.class.getClassLoader());
        curr = in.readString();
        practice_record_id = in.readString();
        cap_question_id = in.readString();
        chapter_id = in.readString();
        number = in.readString();
        total = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format the Parcel constructor depends on, so a new field
        // must be added at the same position in both methods.
        dest.writeParcelable(questions, flags);
        dest.writeString(curr);
        dest.writeString(practice_record_id);
        dest.writeString(cap_question_id);
        dest.writeString(chapter_id);
        dest.writeString(number);
        dest.writeString(total);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances; newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<CaseContinueBean> CREATOR = new Creator<CaseContinueBean>() {
        @Override
        public CaseContinueBean createFromParcel(Parcel in) {
            return new CaseContinueBean(in);
        }

        @Override
        public CaseContinueBean[] newArray(int size) {
            return new CaseContinueBean[size];
        }
    };

    public QuestionsCaseBean getQuestions() {
        return questions;
    }

    public void setQuestions(QuestionsCaseBean questions) {
        this.questions = questions;
    }

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public String getPractice_record_id() {
        return practice_record_id;
    }

    public void setPractice_record_id(String practice_record_id) {
        this.practice_record_id = practice_record_id;
    }

    public String getCap_question_id() {
        return cap_question_id;
    }

    public void setCap_question_id(String cap_question_id) {
        this.cap_question_id = cap_question_id;
    }
}
