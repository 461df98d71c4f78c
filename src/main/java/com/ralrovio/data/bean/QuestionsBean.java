/*
 * Represents one practice question with its stem, options, comments, the user's answer and counts
 * for accuracy, plus three local view-state fields, and makes all of it Parcelable. writeToParcel
 * and the Parcel constructor transfer the twenty fields in the same order. The nested OptionsBean
 * and CommentBean lists are rebuilt through their CREATOR objects, so a question passed to another
 * component keeps its options, comments and expand state.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionsBean implements Parcelable {
    private String id;
    private String question_type_id;
    private String stem;
    private String answer;
    private String analyze;
    private String difficult;
    private int total;
    private String user_answer;
    private String judgment;
    private String accuracy;
    private String notes;
    private String favorites;
    private List<OptionsBean> options;
    private List<CommentBean> comment;
    private String chapter_id;
    //计算正确率要用的变量
    private int all_true;
    private int all_answer;
    //子实体的本地变量
    private int resolveExpand = 1;
    private int answerExpand = 1;
    private String vague = "0";


    public QuestionsBean() {
    }

    public int getAll_true() {
        return all_true;
    }

    public void setAll_true(int all_true) {
        this.all_true = all_true;
    }

    public int getAll_answer() {
        return all_answer;
    }

    public void setAll_answer(int all_answer) {
        this.all_answer = all_answer;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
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

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.question_type_id);
        dest.writeString(this.stem);
        dest.writeString(this.answer);
        dest.writeString(this.analyze);
        dest.writeString(this.difficult);
        dest.writeInt(this.total);
        dest.writeString(this.user_answer);
        dest.writeString(this.judgment);
        dest.writeString(this.accuracy);
        dest.writeString(this.notes);
        dest.writeString(this.favorites);
        // writeTypedList writes a count and then each element through its own writeToParcel. The
        // reading side must use the matching CREATOR at the same position, as the constructor does
        // for options and comment.
        dest.writeTypedList(this.options);
        dest.writeTypedList(this.comment);
        dest.writeInt(this.all_true);
        dest.writeInt(this.all_answer);
        dest.writeInt(this.resolveExpand);
        dest.writeInt(this.answerExpand);
        dest.writeString(this.chapter_id);
        dest.writeString(this.vague);
    }

    /**
     * Must read in the same order writeToParcel writes: six strings, the int total, five strings,
     * two typed lists, four ints and two strings. Moving or adding a field on one side only shifts
     * every later read, so the two methods must be edited together.
     */
    protected QuestionsBean(Parcel in) {
        this.id = in.readString();
        this.question_type_id = in.readString();
        this.stem = in.readString();
        this.answer = in.readString();
        this.analyze = in.readString();
        this.difficult = in.readString();
        this.total = in.readInt();
        this.user_answer = in.readString();
        this.judgment = in.readString();
        this.accuracy = in.readString();
        this.notes = in.readString();
        this.favorites = in.readString();
        // createTypedArrayList builds new OptionsBean objects through OptionsBean.CREATOR. After a
        // round trip the list holds fresh objects, not the original instances.
        this.options = in.createTypedArrayList(OptionsBean.CREATOR);
        this.comment = in.createTypedArrayList(CommentBean.CREATOR);
        this.all_true = in.readInt();
        this.all_answer = in.readInt();
        this.resolveExpand = in.readInt();
        this.answerExpand = in.readInt();
        this.chapter_id = in.readString();
        this.vague = in.readString();
    }

    /**
     * Android locates this static CREATOR by name, including when a QuestionsBean is read from a
     * Parcel. newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<QuestionsBean> CREATOR = new Parcelable.Creator<QuestionsBean>() {
        @Override
        public QuestionsBean createFromParcel(Parcel source) {
            return new QuestionsBean(source);
        }

        @Override
        public QuestionsBean[] newArray(int size) {
            return new QuestionsBean[size];
        }
    };
}
