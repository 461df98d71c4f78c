/*
 * Holds a user's id, nickname and avatar string and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens the three fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The author of a comment or the user it replies to.
 */
public class CommentUserBean implements Parcelable {
    private int id;
    private String nickname;
    private String avatar;

    public CommentUserBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Reads int, string, string in exactly the order writeToParcel writes them. Changing one side
     * without the other shifts every later field.
     */
    protected CommentUserBean(Parcel in) {
        this.id = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
    }

    public static final Creator<CommentUserBean> CREATOR = new Creator<CommentUserBean>() {
        @Override
        public CommentUserBean createFromParcel(Parcel source) {
            return new CommentUserBean(source);
        }

        @Override
        public CommentUserBean[] newArray(int size) {
            return new CommentUserBean[size];
        }
    };
}
