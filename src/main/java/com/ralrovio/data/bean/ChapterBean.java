/*
 * One node of a chapter tree that can be passed through a Parcel. writeToParcel writes the ten
 * fields in declaration order, and the Parcel constructor reads them back in that order. child is
 * written with writeTypedList, which calls writeToParcel on each child, so a whole subtree goes
 * into one parcel and comes back through CREATOR.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A chapter node: nested chapters in child, progress as curr/total, expand state kept locally.
 */
public class ChapterBean implements Parcelable {
    /**
     * Ids are strings, so matching a child's parent_id to a parent's id is a string comparison.
     */
    private String id;
    private String parent_id;
    private String title;
    /**
     * Progress values are text; a ratio such as 3 of 12 needs both parsed and a guard for a total
     * of 0.
     */
    private String curr;
    private String total;
    private String completion;
    /**
     * Null and empty lists both survive the parcel as written: null comes back null, and empty
     * comes back as an empty ArrayList.
     */
    private List<ChapterBean> child;
    /**
     * isExpand and show are parceled too, so their local values survive the trip.
     */
    private int isExpand;
    private int show;
    private boolean parent;

    public ChapterBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public List<ChapterBean> getChild() {
        return child;
    }

    public void setChild(List<ChapterBean> child) {
        this.child = child;
    }

    public int getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(int isExpand) {
        this.isExpand = isExpand;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public boolean isParent() {
        return parent;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    /**
     * Must read in the exact write order; the nested child list is read before isExpand, matching
     * writeToParcel.
     */
    protected ChapterBean(Parcel in) {
        this.id = in.readString();
        this.parent_id = in.readString();
        this.title = in.readString();
        this.curr = in.readString();
        this.total = in.readString();
        this.completion = in.readString();
        this.child = in.createTypedArrayList(ChapterBean.CREATOR);
        this.isExpand = in.readInt();
        this.show = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        this.parent = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.parent_id);
        dest.writeString(this.title);
        dest.writeString(this.curr);
        dest.writeString(this.total);
        dest.writeString(this.completion);
        dest.writeTypedList(this.child);
        dest.writeInt(this.isExpand);
        dest.writeInt(this.show);
        dest.writeByte(this.parent ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
        @Override
        public ChapterBean createFromParcel(Parcel source) {
            return new ChapterBean(source);
        }

        @Override
        public ChapterBean[] newArray(int size) {
            return new ChapterBean[size];
        }
    };
}
