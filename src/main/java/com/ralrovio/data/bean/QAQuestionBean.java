/*
 * Models one question record with counters, flags, status text, a teacher and two answers, and
 * makes it Parcelable so QADetailsBean can carry it with writeParcelable. writeToParcel and the
 * Parcel constructor move the same twenty-two fields in the same order, with ints and strings
 * interleaved. teacher, answer1 and answer2 are not among them, so they come back null after a
 * round trip. The nested TeacherBean and AnswerBean are plain holders with getters and setters.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QAQuestionBean implements Parcelable {

    /**
     * id : 1
     * platform_id : 2
     * subject_id : 1
     * view : 7
     * up : 1
     * collection : 1
     * title : H设计具有（）功能。
     * is_evaluate : 0
     * is_solve : 2
     * solve_type : 2
     * illegal_type : 
     * selected : 1
     * collectioned : 0
     * uped : 0
     * status : 1
     * time : 1小时前
     * isself : 0
     * reason : 
     * subjectaliax : CET4
     * answer_at : 2018-10-18 10:53:42
     * question_id : 0
     * teacher : {"id":228}
     * answer1 : {"content":"","imgs":""}
     * answer2 : {"content":"","imgs":""}
     */

    private int id;
    private int platform_id;
    private int subject_id;
    private int view;
    private int up;
    private int collection;
    private String title;
    private String img;
    /**
     * is_evaluate, is_solve and solve_type are plain ints; this class attaches no meaning to their
     * values and only stores and parcels them.
     */
    private int is_evaluate;
    private int is_solve;
    private int solve_type;
    private String illegal_type;
    private int selected;
    private int collectioned;
    private int uped;
    private int status;
    /**
     * time and answer_at stay as text exactly as received. This class never parses them, so any
     * ordering or formatting is up to the caller.
     */
    private String time;
    private int isself;
    private String reason;
    private String subjectaliax;
    private String answer_at;
    private int question_id;
    /**
     * teacher, answer1 and answer2 are nested objects that the parcel code skips. After
     * unparcelling they are null even if they were set before writing.
     */
    private TeacherBean teacher;
    private AnswerBean answer1;
    private AnswerBean answer2;

    /**
     * Reads fields in exactly the order writeToParcel writes them: six ints, two strings, three
     * ints, a string, four ints, a string, an int, three strings and a final int. A Parcel carries
     * no field names, so adding, removing or reordering a field on one side only shifts every
     * later read and fills fields with the wrong values.
     */
    protected QAQuestionBean(Parcel in) {
        this.id = in.readInt();
        this.platform_id = in.readInt();
        this.subject_id = in.readInt();
        this.view = in.readInt();
        this.up = in.readInt();
        this.collection = in.readInt();
        this.title = in.readString();
        this.img = in.readString();
        this.is_evaluate = in.readInt();
        this.is_solve = in.readInt();
        this.solve_type = in.readInt();
        this.illegal_type = in.readString();
        this.selected = in.readInt();
        this.collectioned = in.readInt();
        this.uped = in.readInt();
        this.status = in.readInt();
        this.time = in.readString();
        this.isself = in.readInt();
        this.reason = in.readString();
        this.subjectaliax = in.readString();
        this.answer_at = in.readString();
        this.question_id = in.readInt();
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getAnswer_at() {
        return answer_at;
    }

    public void setAnswer_at(String answer_at) {
        this.answer_at = answer_at;
    }

    public String getSubjectaliax() {
        return subjectaliax;
    }

    public void setSubjectaliax(String subjectaliax) {
        this.subjectaliax = subjectaliax;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(int is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public int getIs_solve() {
        return is_solve;
    }

    public void setIs_solve(int is_solve) {
        this.is_solve = is_solve;
    }

    public int getSolve_type() {
        return solve_type;
    }

    public void setSolve_type(int solve_type) {
        this.solve_type = solve_type;
    }

    public String getIllegal_type() {
        return illegal_type;
    }

    public void setIllegal_type(String illegal_type) {
        this.illegal_type = illegal_type;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getCollectioned() {
        return collectioned;
    }

    public void setCollectioned(int collectioned) {
        this.collectioned = collectioned;
    }

    public int getUped() {
        return uped;
    }

    public void setUped(int uped) {
        this.uped = uped;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIsself() {
        return isself;
    }

    public void setIsself(int isself) {
        this.isself = isself;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public AnswerBean getAnswer1() {
        return answer1;
    }

    public void setAnswer1(AnswerBean answer1) {
        this.answer1 = answer1;
    }

    public AnswerBean getAnswer2() {
        return answer2;
    }

    public void setAnswer2(AnswerBean answer2) {
        this.answer2 = answer2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor, and the two sequences have to change together. Strings
     * that are null are written so that readString returns null for them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.platform_id);
        dest.writeInt(this.subject_id);
        dest.writeInt(this.view);
        dest.writeInt(this.up);
        dest.writeInt(this.collection);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeInt(this.is_evaluate);
        dest.writeInt(this.is_solve);
        dest.writeInt(this.solve_type);
        dest.writeString(this.illegal_type);
        dest.writeInt(this.selected);
        dest.writeInt(this.collectioned);
        dest.writeInt(this.uped);
        dest.writeInt(this.status);
        dest.writeString(this.time);
        dest.writeInt(this.isself);
        dest.writeString(this.reason);
        dest.writeString(this.subjectaliax);
        dest.writeString(this.answer_at);
        dest.writeInt(this.question_id);
    }

    /**
     * Android finds this static CREATOR by name when QADetailsBean reads its question.
     * createFromParcel uses the Parcel constructor, and newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<QAQuestionBean> CREATOR = new Parcelable.Creator<QAQuestionBean>() {
        @Override
        public QAQuestionBean createFromParcel(Parcel source) {
            return new QAQuestionBean(source);
        }

        @Override
        public QAQuestionBean[] newArray(int size) {
            return new QAQuestionBean[size];
        }
    };

    /**
     * Holds teacher data for a question. The sample carries only id, so username stays null unless
     * it is set. This class is not Parcelable and is not written by the outer parcel code.
     */
    public static class TeacherBean {
        /**
         * id : 228
         */

        private int id;
        private String username;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Holds one answer's text and images; in the sample both are empty strings. imgs is a single
     * string, not a list, and this class does not split it into separate images.
     */
    public static class AnswerBean {
        /**
         * content :
         * imgs :
         */

        private String content;
        private String imgs;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }
    }
}
