/*
 * Parcelable holder for a version code, url and notes; writeToParcel writes versionCode, url and
 * content in that order and the Parcel constructor reads them back in the same order, so the two
 * must change together.
 */
package com.ralrovio.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The newest app version: its code, download url and release notes.
 */
public class VersionBean implements Parcelable {
    private int versionCode;
    private String url;
    private String content;

    /**
     * The public no-arg constructor leaves versionCode at 0 and both strings null.
     */
    public VersionBean() {
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    protected VersionBean(Parcel in) {
        this.versionCode = in.readInt();
        this.url = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeString(this.url);
        dest.writeString(this.content);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; newArray only sizes an empty
     * array.
     */
    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel source) {
            return new VersionBean(source);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}
