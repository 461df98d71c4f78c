/*
 * Stores a position within practice: piece, chapter and cap question ids as strings, and question
 * and practice record ids as ints. ChapterAll carries one of these as its jxdt field. The Parcel
 * format is the three strings in declaration order followed by the two ints, mirrored exactly by
 * the constructor.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 根据前来记录上次答题进度
 */
public class JxdtBean implements Parcelable {/**
 * piece_id : 1902
 * chapter_id : 3
 * cap_question_id : 1903
 */

    private String piece_id;
    private String chapter_id;
    private String cap_question_id;
    /**
     * The int ids default to 0 when unset, which looks the same as a real id of 0.
     */
    private int question_id;
    private int practice_record_id;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getPractice_record_id() {
        return practice_record_id;
    }

    public void setPractice_record_id(int practice_record_id) {
        this.practice_record_id = practice_record_id;
    }

    public String getPiece_id() {
        return piece_id;
    }

    public String getCap_question_id() {
        return cap_question_id;
    }

    public void setCap_question_id(String cap_question_id) {
        this.cap_question_id = cap_question_id;
    }

    public void setPiece_id(String piece_id) {
        this.piece_id = piece_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }


    public JxdtBean() {

    }

    /**
     * Reads the three strings and then the two ints. Swapping a readString with a readInt would
     * misread every later value, because Parcel does not check types.
     */
    protected JxdtBean(Parcel in) {
        piece_id = in.readString();
        chapter_id = in.readString();
        cap_question_id = in.readString();
        question_id = in.readInt();
        practice_record_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(piece_id);
        dest.writeString(chapter_id);
        dest.writeString(cap_question_id);
        dest.writeInt(question_id);
        dest.writeInt(practice_record_id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    /**
     * Static CREATOR that ChapterAll's readParcelable reaches through JxdtBean's class loader.
     */
    public static final Creator<JxdtBean> CREATOR = new Creator<JxdtBean>() {
        @Override
        public JxdtBean createFromParcel(Parcel in) {
            return new JxdtBean(in);
        }

        @Override
        public JxdtBean[] newArray(int size) {
            return new JxdtBean[size];
        }
    };
}
