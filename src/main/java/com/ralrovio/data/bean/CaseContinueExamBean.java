/*
 * Bundles an exam snapshot as Parcelable data: string ids, curr and num, a time string, a max
 * string and a list of QuestionsCaseBean. The list travels as a typed list, so each element is
 * flattened by QuestionsCaseBean's own writeToParcel and rebuilt through its CREATOR. Reader and
 * writer follow one fixed order, with questions seventh and max last. Inserting a field means
 * putting it at the same position in both methods.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CaseContinueExamBean implements Parcelable {
    private String curr;
    private String exam_record_id;
    private String num;
    private String cap_question_id;
    private String time;
    private String chapter_id;
    private ArrayList<QuestionsCaseBean> questions;
    private String max;

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public CaseContinueExamBean() {
    }

    protected CaseContinueExamBean(Parcel in) {
        curr = in.readString();
        exam_record_id = in.readString();
        num = in.readString();
        cap_question_id = in.readString();
        time = in.readString();
        chapter_id = in.readString();
        // createTypedArrayList reads back the count that writeTypedList wrote first. A list
        // written as null returns null, and an empty list returns an empty ArrayList.
        questions = in.createTypedArrayList(QuestionsCaseBean.CREATOR);
        max = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(curr);
        dest.writeString(exam_record_id);
        dest.writeString(num);
        dest.writeString(cap_question_id);
        dest.writeString(time);
        dest.writeString(chapter_id);
        // writeTypedList writes the element count and then each element without its class name,
        // which is why the reader must name QuestionsCaseBean.CREATOR explicitly.
        dest.writeTypedList(questions);
        dest.writeString(max);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    /**
     * The static CREATOR that Android requires to unparcel this class; newArray returns an array
     * of nulls.
     */
    public static final Creator<CaseContinueExamBean> CREATOR = new Creator<CaseContinueExamBean>() {
        @Override
        public CaseContinueExamBean createFromParcel(Parcel in) {
            return new CaseContinueExamBean(in);
        }

        @Override
        public CaseContinueExamBean[] newArray(int size) {
            return new CaseContinueExamBean[size];
        }
    };

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public String getExam_record_id() {
        return exam_record_id;
    }

    public void setExam_record_id(String exam_record_id) {
        this.exam_record_id = exam_record_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCap_question_id() {
        return cap_question_id;
    }

    public void setCap_question_id(String cap_question_id) {
        this.cap_question_id = cap_question_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<QuestionsCaseBean> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionsCaseBean> questions) {
        this.questions = questions;
    }
}
