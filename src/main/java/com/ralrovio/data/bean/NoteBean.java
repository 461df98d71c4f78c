/*
 * Carries one note's text together with the id of its record and a question id, and makes it
 * Parcelable. The Parcel form is a presence byte for the nullable nodeId, the long value only when
 * that byte is 1, then nodeContent and id as strings in that order.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoteBean implements Parcelable {
    private Long nodeId;//做题记录表的id
    private String nodeContent;//笔记内容
    private String id;//题目的id

    public NoteBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getNodeId() {
        return nodeId;
    }

    public void setNodeId(Long nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeContent() {
        return nodeContent;
    }

    public void setNodeContent(String nodeContent) {
        this.nodeContent = nodeContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Long can be null, but Parcel has no null long. So byte 0 marks null and byte 1 comes
        // before the value: nodeId 42 writes 1 then 42, while null writes only 0, and the
        // constructor reads it back the same way.
        if (this.nodeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.nodeId);
        }
        dest.writeString(this.nodeContent);
        dest.writeString(this.id);
    }

    protected NoteBean(Parcel in) {
        if (in.readByte() == 0) {
            this.nodeId = null;
        } else {
            this.nodeId = in.readLong();
        }
        this.nodeContent = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<NoteBean> CREATOR = new Parcelable.Creator<NoteBean>() {
        @Override
        public NoteBean createFromParcel(Parcel source) {
            return new NoteBean(source);
        }

        @Override
        public NoteBean[] newArray(int size) {
            return new NoteBean[size];
        }
    };
}
