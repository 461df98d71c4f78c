/*
 * A comment node that can be passed through a Parcel, with two nested CommentUserBean objects and
 * a child list of the same type. writeToParcel writes all nineteen fields in declaration order,
 * and the Parcel constructor reads them back in that order. child goes through writeTypedList and
 * createTypedArrayList with this class's CREATOR, so a comment and every reply under it travel as
 * one parcel.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A question comment (top-level or reply) with its author, the replied user and child replies.
 */
public class CommentBean implements Parcelable {
    /**
     * Every id is an int, so an unset one reads as 0 rather than null.
     */
    private int id;
    private int user_id;
    private int parent_id;
    private int reply_id;
    /**
     * Both are nested Parcelables that may be null; writeParcelable writes a null marker, and
     * readParcelable gives null back.
     */
    private CommentUserBean comment;
    private CommentUserBean reply;
    private String content;
    /**
     * created_at and view_time are kept as text, so any ordering by time needs parsing.
     */
    private String created_at;
    private String img;
    /**
     * These flags and counters are plain ints with no range check here; any value set is parceled
     * as it is.
     */
    private int official;
    private int top;
    private int type;
    private int status;
    private int support;
    private int is_liked;
    private int totle;
    private String name;
    private String view_time;
    /**
     * Recursive: each child may hold its own child list, and parceling walks the whole subtree,
     * with null lists coming back null.
     */
    private List<CommentBean> child;

    public CommentBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public CommentUserBean getComment() {
        return comment;
    }

    public void setComment(CommentUserBean comment) {
        this.comment = comment;
    }

    public CommentUserBean getReply() {
        return reply;
    }

    public void setReply(CommentUserBean reply) {
        this.reply = reply;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getTotle() {
        return totle;
    }

    public void setTotle(int totle) {
        this.totle = totle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getView_time() {
        return view_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }

    public List<CommentBean> getChild() {
        return child;
    }

    public void setChild(List<CommentBean> child) {
        this.child = child;
    }

    /**
     * Reads must match writeToParcel one to one; an int read where a string was written shifts
     * every later field.
     */
    protected CommentBean(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.parent_id = in.readInt();
        this.reply_id = in.readInt();
        // The CommentUserBean class loader lets the parcel find that class when reading the nested
        // object.
        this.comment = in.readParcelable(CommentUserBean.class.getClassLoader());
        this.reply = in.readParcelable(CommentUserBean.class.getClassLoader());
        this.content = in.readString();
        this.created_at = in.readString();
        this.img = in.readString();
        this.official = in.readInt();
        this.top = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();
        this.support = in.readInt();
        this.is_liked = in.readInt();
        this.totle = in.readInt();
        this.name = in.readString();
        this.view_time = in.readString();
        // Uses this class's own CREATOR, so each reply is built by this same constructor.
        this.child = in.createTypedArrayList(CommentBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0, as the fields written here hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.user_id);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.reply_id);
        // flags are passed down so nested objects see the same write flags.
        dest.writeParcelable(this.comment, flags);
        dest.writeParcelable(this.reply, flags);
        dest.writeString(this.content);
        dest.writeString(this.created_at);
        dest.writeString(this.img);
        dest.writeInt(this.official);
        dest.writeInt(this.top);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.support);
        dest.writeInt(this.is_liked);
        dest.writeInt(this.totle);
        dest.writeString(this.name);
        dest.writeString(this.view_time);
        // Written last, after the scalar fields, matching the read in the Parcel constructor.
        dest.writeTypedList(this.child);
    }

    /**
     * Required by Parcelable for rebuilding from a parcel; newArray serves typed arrays of this
     * class.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
