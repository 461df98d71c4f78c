/*
 * Holds one answer option of a question: the owning question_id, the option label in number (such
 * as "A" in the sample) and its description text. It is Parcelable so QuestionsBean can write its
 * options list with writeTypedList and rebuild it through this class's CREATOR.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionsBean implements Parcelable {

    /**
     * "id": 37,
     * "question_id": 3,
     * "number": "A",
     * "description": "关于权利所用( )说法正确。"
     */

    private String question_id;
    private String number;
    private String description;


    /**
     * toString includes all three fields, so a field that is null prints as the text null.
     */
    @Override
    public String toString() {
        return "OptionsBean{" +
                "question_id='" + question_id + '\'' +
                ", number='" + number + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written in the order question_id, number, description, and the
        // Parcel constructor reads them in that same order. Null values round-trip as null, and
        // reordering one side alone swaps field contents.
        dest.writeString(this.question_id);
        dest.writeString(this.number);
        dest.writeString(this.description);
    }

    public OptionsBean() {
    }

    protected OptionsBean(Parcel in) {
        this.question_id = in.readString();
        this.number = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<OptionsBean> CREATOR = new Parcelable.Creator<OptionsBean>() {
        @Override
        public OptionsBean createFromParcel(Parcel source) {
            return new OptionsBean(source);
        }

        @Override
        public OptionsBean[] newArray(int size) {
            return new OptionsBean[size];
        }
    };
}
