/*
 * Carries a case's subject list through a Parcel: writeTypedList stores it, and the Parcel
 * constructor rebuilds it with SubjectBean.CREATOR.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A case (material) with its subjects.
 */
public class CaseBean implements Parcelable {
    private List<SubjectBean> subjects;

    public CaseBean() {
    }

    public List<SubjectBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectBean> subjects) {
        this.subjects = subjects;
    }

    protected CaseBean(Parcel in) {
        // createTypedArrayList gives a new ArrayList, or null when a null list was written, so a
        // null list round-trips as null while an empty one comes back empty.
        this.subjects = in.createTypedArrayList(SubjectBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.subjects);
    }

    public static final Creator<CaseBean> CREATOR = new Creator<CaseBean>() {
        @Override
        public CaseBean createFromParcel(Parcel source) {
            return new CaseBean(source);
        }

        @Override
        public CaseBean[] newArray(int size) {
            return new CaseBean[size];
        }
    };
}
