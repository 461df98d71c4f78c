/*
 * Models one question: stem, answer, analysis, difficulty, the user's answer and judgment,
 * accuracy, notes and favorites, an int total, its option and comment lists, two int expansion
 * flags and a vague marker. Data arrives through setters or through Gson and leaves through the
 * Parcel pair. The Parcel order differs from the declaration order, with chapter_id second and
 * cap_question_id fourth. A new field must therefore go in at the matching position in both
 * writeToParcel and the Parcel constructor, not just next to its declaration.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildBean implements Parcelable {
    private String id;
    private String question_type_id;
    private String stem;
    private String answer;
    private String analyze;
    private String difficult;
    /**
     * Gson fills this field from the JSON key user_answer; the annotation, not the field name,
     * decides the key.
     */
    @SerializedName("user_answer")
    private String useranswer;
    private String judgment;
    private String accuracy;
    private String notes;
    private String favorites;
    /**
     * An int, so when no value is set it stays 0, which looks the same as a real zero.
     */
    private int total;
    private List<OptionsBean> options;
    //是否展开解析
    private int resolveExpand = 1;
    //是否展开答案
    private int answerExpand = 1;
    /**
     * 默认当前为0
     */
    private String vague = "0";
    /**
     * In the Parcel format this is the fourth value, after question_type_id, even though it is
     * declared much later.
     */
    private String cap_question_id;
    private String chapter_id;
    private List<CommentBean> comment;

    public String getCap_question_id() {
        return cap_question_id;
    }

    public void setCap_question_id(String cap_question_id) {
        this.cap_question_id = cap_question_id;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getVague() {
        return vague;
    }

    public void setVague(String vague) {
        this.vague = vague;
    }

    public int getResolveExpand() {
        return resolveExpand;
    }

    public void setResolveExpand(int resolveExpand) {
        this.resolveExpand = resolveExpand;
    }

    public int getAnswerExpand() {
        return answerExpand;
    }

    public void setAnswerExpand(int answerExpand) {
        this.answerExpand = answerExpand;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion_type_id() {
        return question_type_id;
    }

    public void setQuestion_type_id(String question_type_id) {
        this.question_type_id = question_type_id;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyze() {
        return analyze;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public String getDifficult() {
        return difficult;
    }

    public void setDifficult(String difficult) {
        this.difficult = difficult;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public String getJudgment() {
        return judgment;
    }

    public void setJudgment(String judgment) {
        this.judgment = judgment;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    /**
     * Leaves resolveExpand and answerExpand at 1 and vague at "0". Gson calls a no-argument
     * constructor when one exists, so these defaults survive JSON that omits those keys.
     */
    public ChildBean() {
    }

    /**
     * Overwrites every field, the defaulted ones included, with the parcelled values in
     * writeToParcel's order. options and comment are rebuilt through the OptionsBean and
     * CommentBean CREATORs, and each is null if it was written as null.
     */
    protected ChildBean(Parcel in) {
        id = in.readString();
        chapter_id = in.readString();
        question_type_id = in.readString();
        cap_question_id = in.readString();
        stem = in.readString();
        answer = in.readString();
        analyze = in.readString();
        difficult = in.readString();
        useranswer = in.readString();
        judgment = in.readString();
        accuracy = in.readString();
        notes = in.readString();
        favorites = in.readString();
        total = in.readInt();
        options = in.createTypedArrayList(OptionsBean.CREATOR);
        resolveExpand = in.readInt();
        answerExpand = in.readInt();
        vague = in.readString();
        comment = in.createTypedArrayList(CommentBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints interleave in this sequence, for example total sits between favorites
        // and options. Reordering a single write without the matching read corrupts every field
        // after it.
        dest.writeString(id);
        dest.writeString(chapter_id);
        dest.writeString(question_type_id);
        dest.writeString(cap_question_id);
        dest.writeString(stem);
        dest.writeString(answer);
        dest.writeString(analyze);
        dest.writeString(difficult);
        dest.writeString(useranswer);
        dest.writeString(judgment);
        dest.writeString(accuracy);
        dest.writeString(notes);
        dest.writeString(favorites);
        dest.writeInt(total);
        dest.writeTypedList(options);
        dest.writeInt(resolveExpand);
        dest.writeInt(answerExpand);
        dest.writeString(vague);
        dest.writeTypedList(comment);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild ChildBean, including when it appears inside typed lists
     * of other beans.
     */
    public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
        @Override
        public ChildBean createFromParcel(Parcel in) {
            return new ChildBean(in);
        }

        @Override
        public ChildBean[] newArray(int size) {
            return new ChildBean[size];
        }
    };
}
