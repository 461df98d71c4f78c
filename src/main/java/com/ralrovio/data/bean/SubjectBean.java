/*
 * Holds a subject record as a Parcelable: its ids, text, several option arrays, type and expand
 * flags, a collected flag, a correct rate and an attached NoteBean. Identity rests only on id, so
 * two beans with different content but the same id count as one in sets and maps. writeToParcel
 * and the Parcel constructor share one field order, which differs from the declaration order, and
 * CREATOR relies on it to rebuild beans.
 */
package com.ralrovio.data.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;

import java.util.Objects;

public class SubjectBean implements Parcelable {
    private Long id;
    private Long categoryId;
    private Long chapterId;
    private String content;
    private int subjectOrder;
    /**
     * The option arrays are stored and returned by reference, so changing an array obtained from a
     * getter changes this bean.
     */
    private String[] options;
    private String[] correctOptions;
    private boolean doubt;
    private String[] errorOptions;
    private String textAnalysis;
    private int subjectType;
    /**
     * Both expand values start at 1 in a newly built bean. The Parcel constructor replaces them
     * with whatever values were written.
     */
    private int resolveExpand = 1;
    private int answerExpand = 1;
    private int isCollected;
    private String[] userOption;
    private String correctRate;
    private NoteBean note;

    public boolean isDoubt() {
        return doubt;
    }

    public void setDoubt(boolean doubt) {
        this.doubt = doubt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getChapterId() {
        return chapterId;
    }

    public void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public String[] getCorrectOptions() {
        return correctOptions;
    }

    public void setCorrectOptions(String[] correctOptions) {
        this.correctOptions = correctOptions;
    }

    public String[] getErrorOptions() {
        return errorOptions;
    }

    public void setErrorOptions(String[] errorOptions) {
        this.errorOptions = errorOptions;
    }

    public String getTextAnalysis() {
        return textAnalysis;
    }

    public void setTextAnalysis(String textAnalysis) {
        this.textAnalysis = textAnalysis;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public String[] getUserOption() {
        return userOption;
    }

    public void setUserOption(String[] userOption) {
        this.userOption = userOption;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public NoteBean getNote() {
        return note;
    }

    public void setNote(NoteBean note) {
        this.note = note;
    }

    public int getResolveExpand() {
        return resolveExpand;
    }

    public void setResolveExpand(int resolveExpand) {
        this.resolveExpand = resolveExpand;
    }

    public int getSubjectOrder() {
        return subjectOrder;
    }

    public void setSubjectOrder(int subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    public int getAnswerExpand() {
        return answerExpand;
    }

    public void setAnswerExpand(int answerExpand) {
        this.answerExpand = answerExpand;
    }

    // Two subjects are equal when their ids are equal
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean equals(Object o) {
        // The getClass comparison means an instance of a subclass never equals a plain
        // SubjectBean. Objects.equals treats two null ids as equal, so two beans without ids are
        // equal to each other.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubjectBean subjectBean = (SubjectBean) o;
        return Objects.equals(id, subjectBean.id);
    }

    /**
     * The hash is built only from id, which keeps it consistent with equals. For a null id,
     * Objects.hash gives 31 * 1 + 0 = 31. Because id is mutable, changing it while the bean is in
     * a HashSet or is a HashMap key leaves the bean unreachable there. The KITKAT requirement
     * matches java.util.Objects.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * subjectOrder is written second and doubt last, and the constructor must read in exactly this
     * order. Moving one side alone shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.subjectOrder);
        dest.writeValue(this.categoryId);
        dest.writeValue(this.chapterId);
        dest.writeString(this.content);
        // writeStringArray also accepts null, and createStringArray then returns null, so absent
        // option arrays survive the round trip.
        dest.writeStringArray(this.options);
        dest.writeStringArray(this.correctOptions);
        dest.writeStringArray(this.errorOptions);
        dest.writeString(this.textAnalysis);
        dest.writeInt(this.subjectType);
        dest.writeInt(this.resolveExpand);
        dest.writeInt(this.answerExpand);
        dest.writeInt(this.isCollected);
        dest.writeStringArray(this.userOption);
        dest.writeString(this.correctRate);
        // writeParcelable records the note's class before its contents, or a null marker.
        // readParcelable uses NoteBean's class loader to rebuild the note or return null.
        dest.writeParcelable(this.note, flags);
        // The boolean travels as a single byte, 1 or 0. On read, any nonzero byte becomes true.
        dest.writeByte(this.doubt ? (byte) 1 : (byte) 0);
    }

    public SubjectBean() {
    }

    protected SubjectBean(Parcel in) {
        // Reads happen in the same sequence as the writes in writeToParcel. A mismatch would load
        // bytes into the wrong fields without any error.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.subjectOrder = in.readInt();
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.chapterId = (Long) in.readValue(Long.class.getClassLoader());
        this.content = in.readString();
        this.options = in.createStringArray();
        this.correctOptions = in.createStringArray();
        this.errorOptions = in.createStringArray();
        this.textAnalysis = in.readString();
        this.subjectType = in.readInt();
        this.resolveExpand = in.readInt();
        this.answerExpand = in.readInt();
        this.isCollected = in.readInt();
        this.userOption = in.createStringArray();
        this.correctRate = in.readString();
        this.note = in.readParcelable(NoteBean.class.getClassLoader());
        this.doubt = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SubjectBean> CREATOR = new Parcelable.Creator<SubjectBean>() {
         // Android looks this field up by name when rebuilding a SubjectBean from a parcel, so it
         // must keep its name and stay public and static.
         @Override
        public SubjectBean createFromParcel(Parcel source) {
            return new SubjectBean(source);
        }
        @Override
        public SubjectBean[] newArray(int size) {
            return new SubjectBean[size];
        }
    };
}
