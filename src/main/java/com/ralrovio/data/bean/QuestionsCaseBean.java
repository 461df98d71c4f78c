/*
 * Holds a case-style question: an HTML stem (as in the sample) shared by a list of ChildBean
 * sub-questions, with id, difficulty and chapter. It is Parcelable; the child list is written with
 * writeTypedList and rebuilt through ChildBean.CREATOR.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuestionsCaseBean implements Parcelable {

    /**
     * "id": 1,
     * "question_type_id": 7,
     * "stem": "<p>岩土的上限压力定理是土动力极限分析的<span style=\"color: rgb(51, 51, 51); letter-spacing: 1px; font-family: 'PingFang SC'; font-size: 15px; background-color: rgb(255, 255, 255);\">(A)上限解答</span>。</p>",
     * "chapter_id": "1",
     */

    private String id;
    private String stem;
    private String difficult;
    private String chapter_id;
    /**
     * Declared as ArrayList rather than List, which matches the return type of
     * createTypedArrayList in the Parcel constructor.
     */
    private ArrayList<ChildBean> child;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getDifficult() {
        return difficult;
    }

    public void setDifficult(String difficult) {
        this.difficult = difficult;
    }

    public ArrayList<ChildBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<ChildBean> child) {
        this.child = child;
    }

    /**
     * The Parcel order is id, chapter_id, stem, difficult, child, which differs from the
     * declaration order of the fields. The Parcel constructor follows this write order, and both
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.chapter_id);
        dest.writeString(this.stem);
        dest.writeString(this.difficult);
        dest.writeTypedList(this.child);
    }

    public QuestionsCaseBean() {
    }

    protected QuestionsCaseBean(Parcel in) {
        this.id = in.readString();
        this.chapter_id = in.readString();
        this.stem = in.readString();
        this.difficult = in.readString();
        // Creates a new ArrayList of ChildBean objects from the parcel. A list written as null
        // comes back null.
        this.child = in.createTypedArrayList(ChildBean.CREATOR);
    }

    public static final Parcelable.Creator<QuestionsCaseBean> CREATOR = new Parcelable.Creator<QuestionsCaseBean>() {
        @Override
        public QuestionsCaseBean createFromParcel(Parcel source) {
            return new QuestionsCaseBean(source);
        }

        @Override
        public QuestionsCaseBean[] newArray(int size) {
            return new QuestionsCaseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
