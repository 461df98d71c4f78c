/*
 * Carries what the photo browser needs across an intent: the image urls, the screen bounds of each
 * thumbnail and the tapped index. create copies both lists, so later changes the caller makes to
 * its own lists don't reach this object. The Parcelable half writes and reads the three fields in
 * one fixed order.
 */
package com.ralrovio.business.question.gallery;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the photo browser shows: the image urls, the on-screen bounds of each thumbnail (same
 * order as the urls) and the index of the tapped one.
 */
public class PhotoBrowseInfo implements Parcelable {
    private final ArrayList<String> photoUrls;
    private final ArrayList<Rect> viewLocalRects;
    private final int currentPhotoPosition;

    private PhotoBrowseInfo(List<String> urls, List<Rect> rects, int position) {
        // Both lists are copied into new ArrayLists; a null list throws here.
        photoUrls = new ArrayList<>(urls);
        viewLocalRects = new ArrayList<>(rects);
        currentPhotoPosition = position;
    }

    public static PhotoBrowseInfo create(List<String> urls, List<Rect> rects, int position) {
        return new PhotoBrowseInfo(urls, rects, position);
    }

    public ArrayList<String> getPhotoUrls() {
        return photoUrls;
    }

    public ArrayList<Rect> getViewLocalRects() {
        return viewLocalRects;
    }

    public int getCurrentPhotoPosition() {
        return currentPhotoPosition;
    }

    /**
     * Reading must follow the order used by writeToParcel: urls, then rects, then the index.
     * Changing the order on one side only would hand the wrong bytes to each field.
     */
    protected PhotoBrowseInfo(Parcel in) {
        photoUrls = in.createStringArrayList();
        viewLocalRects = in.createTypedArrayList(Rect.CREATOR);
        currentPhotoPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The rects go in as a typed list, which is why the reading constructor rebuilds them with
        // Rect.CREATOR.
        dest.writeStringList(photoUrls);
        dest.writeTypedList(viewLocalRects);
        dest.writeInt(currentPhotoPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoBrowseInfo> CREATOR = new Creator<PhotoBrowseInfo>() {
        @Override
        public PhotoBrowseInfo createFromParcel(Parcel in) {
            return new PhotoBrowseInfo(in);
        }

        @Override
        public PhotoBrowseInfo[] newArray(int size) {
            return new PhotoBrowseInfo[size];
        }
    };
}
