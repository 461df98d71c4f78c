/*
 * Holds the state of an answering session: the subject lists, exam start and current times,
 * formatted time, exam type, current subject and position. Being Parcelable, it can be written
 * into a Parcel and rebuilt from one. Apart from plain getters and setters, the only logic is that
 * round trip. writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in the same order; any added or moved field has to change both places the same way.
 */
package com.ralrovio.business.answer.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrovio.data.bean.SubjectBean;

import java.util.List;

public class NormalSaveBean implements Parcelable{
    private   List<SubjectBean>subjects;
    private String from_type;
    /**
     * Boxed Long, so it may be null; writeValue and readValue record the type, so a null value
     * survives the parcel round trip.
     */
    Long beginExamTime;
    Long currentExamTime;
    /**
     * Default value kept when setFormatTime is never called.
     */
    private String formatTime = "0'0'";
    private int examType;
    List<SubjectBean> reportBeans;
    /**
     * Boxed with -1 as the unset default; like the Long times it goes through writeValue and
     * readValue, so null is also preserved.
     */
    private  Integer userSubjectsType=-1;
    private int currentCollected =0;
    private SubjectBean currentSubject;
    private int currentPosition =0;

    public NormalSaveBean() {
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them, which is not the order the
     * fields are declared in. Reading even one field out of turn would shift every later value.
     */
    protected NormalSaveBean(Parcel in) {
        beginExamTime = (Long) in.readValue(Long.class.getClassLoader());
        currentExamTime = (Long) in.readValue(Long.class.getClassLoader());
        formatTime = in.readString();
        examType = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so an unset
        // reportBeans stays null after restore.
        reportBeans = in.createTypedArrayList(SubjectBean.CREATOR);
        userSubjectsType = (Integer) in.readValue(Integer.class.getClassLoader());
        from_type = in.readString();
        currentCollected = in.readInt();
        // Uses SubjectBean's class loader so the nested Parcelable can be found when the parcel is
        // read back.
        currentSubject = in.readParcelable(SubjectBean.class.getClassLoader());
        currentPosition = in.readInt();
        subjects = in.createTypedArrayList(SubjectBean.CREATOR);
    }

    /**
     * The static CREATOR is what Android's Parcel machinery uses to rebuild this class, both for
     * single objects and for arrays.
     */
    public static final Creator<NormalSaveBean> CREATOR = new Creator<NormalSaveBean>() {
        @Override
        public NormalSaveBean createFromParcel(Parcel in) {
            return new NormalSaveBean(in);
        }

        @Override
        public NormalSaveBean[] newArray(int size) {
            return new NormalSaveBean[size];
        }
    };

    public List<SubjectBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectBean> subjects) {
        this.subjects = subjects;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public Long getBeginExamTime() {
        return beginExamTime;
    }

    public void setBeginExamTime(Long beginExamTime) {
        this.beginExamTime = beginExamTime;
    }

    public Long getCurrentExamTime() {
        return currentExamTime;
    }

    public void setCurrentExamTime(Long currentExamTime) {
        this.currentExamTime = currentExamTime;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public List<SubjectBean> getReportBeans() {
        return reportBeans;
    }

    public void setReportBeans(List<SubjectBean> reportBeans) {
        this.reportBeans = reportBeans;
    }

    public Integer getUserSubjectsType() {
        return userSubjectsType;
    }

    public void setUserSubjectsType(Integer userSubjectsType) {
        this.userSubjectsType = userSubjectsType;
    }

    public int getCurrentCollected() {
        return currentCollected;
    }

    public void setCurrentCollected(int currentCollected) {
        this.currentCollected = currentCollected;
    }

    public SubjectBean getCurrentSubject() {
        return currentSubject;
    }

    public void setCurrentSubject(SubjectBean currentSubject) {
        this.currentSubject = currentSubject;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for the Parcel constructor: beginExamTime,
     * currentExamTime, formatTime, examType, reportBeans, userSubjectsType, from_type,
     * currentCollected, currentSubject, currentPosition, subjects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(beginExamTime);
        dest.writeValue(currentExamTime);
        dest.writeString(formatTime);
        dest.writeInt(examType);
        dest.writeTypedList(reportBeans);
        dest.writeValue(userSubjectsType);
        dest.writeString(from_type);
        dest.writeInt(currentCollected);
        dest.writeParcelable(currentSubject, flags);
        dest.writeInt(currentPosition);
        dest.writeTypedList(subjects);
    }
}
