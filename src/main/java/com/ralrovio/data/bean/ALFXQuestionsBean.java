/*
 * Wraps one mixed-exam page so it can travel in a Parcel: writeToParcel writes the choice
 * question, the case and the name in that order, and the Parcel constructor reads them back in the
 * same order through CREATOR.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of a mixed exam: either a choice question or a case with its name.
 */
public class ALFXQuestionsBean implements Parcelable {
    /**
     * Nothing here enforces which of the two is set; writeParcelable accepts null and
     * readParcelable returns it, so the unused one comes back null.
     */
    private QuestionsBean questionsBean;
    private QuestionsCaseBean questionsCaseBean;
    private String subjectName;

    public ALFXQuestionsBean() {
    }

    public QuestionsBean getQuestionsBean() {
        return questionsBean;
    }

    public void setQuestionsBean(QuestionsBean questionsBean) {
        this.questionsBean = questionsBean;
    }

    public QuestionsCaseBean getQuestionsCaseBean() {
        return questionsCaseBean;
    }

    public void setQuestionsCaseBean(QuestionsCaseBean questionsCaseBean) {
        this.questionsCaseBean = questionsCaseBean;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    protected ALFXQuestionsBean(Parcel in) {
        // Reads must keep the write order of writeToParcel; swapping or adding a field on one side
        // only misreads every value after it.
        this.questionsBean = in.readParcelable(QuestionsBean.class.getClassLoader());
        this.questionsCaseBean = in.readParcelable(QuestionsCaseBean.class.getClassLoader());
        this.subjectName = in.readString();
    }

    @Override
    public int describeContents() {
        // 0, as the fields written here hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.questionsBean, flags);
        dest.writeParcelable(this.questionsCaseBean, flags);
        dest.writeString(this.subjectName);
    }

    public static final Creator<ALFXQuestionsBean> CREATOR = new Creator<ALFXQuestionsBean>() {
        @Override
        public ALFXQuestionsBean createFromParcel(Parcel source) {
            return new ALFXQuestionsBean(source);
        }

        @Override
        public ALFXQuestionsBean[] newArray(int size) {
            return new ALFXQuestionsBean[size];
        }
    };
}
