/*
 * Wraps one inflated row layout and gives typed references to its six required child views: two
 * images, a progress bar and three text views. Callers either inflate the layout with one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up every child by ID and then either builds the holder or throws.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemCacheingOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLectureSelect;

  @NonNull
  public final ImageView ivZhuangTai;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvCacheingName;

  @NonNull
  public final TextView tvCacheingSize;

  @NonNull
  public final TextView tvCacheingSpeed;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private ItemCacheingOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLectureSelect, @NonNull ImageView ivZhuangTai,
      @NonNull ProgressBar progressbar, @NonNull TextView tvCacheingName,
      @NonNull TextView tvCacheingSize, @NonNull TextView tvCacheingSpeed) {
    this.rootView = rootView;
    this.ivLectureSelect = ivLectureSelect;
    this.ivZhuangTai = ivZhuangTai;
    this.progressbar = progressbar;
    this.tvCacheingName = tvCacheingName;
    this.tvCacheingSize = tvCacheingSize;
    this.tvCacheingSpeed = tvCacheingSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root rather than the
    // parent, which is what bind needs. A non-null parent still supplies matching layout params.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_cacheing_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheingOtherBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // findChildViewById searches only the root's children and returns null for a root that is not
    // a ViewGroup. In that case the first ID, iv_lecture_select, is the one reported.
    missingId: {
      id = R.id.iv_lecture_select;
      ImageView ivLectureSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLectureSelect == null) {
        break missingId;
      }

      id = R.id.iv_zhuang_tai;
      ImageView ivZhuangTai = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuangTai == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_cacheing_name;
      TextView tvCacheingName = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheingName == null) {
        break missingId;
      }

      id = R.id.tv_cacheing_size;
      TextView tvCacheingSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheingSize == null) {
        break missingId;
      }

      id = R.id.tv_cacheing_speed;
      TextView tvCacheingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheingSpeed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all six children were found.
      return new ItemCacheingOtherBinding((LinearLayout) rootView, ivLectureSelect, ivZhuangTai,
          progressbar, tvCacheingName, tvCacheingSize, tvCacheingSpeed);
    }
    // After a break, id still holds the failed lookup. For example, if only tv_cacheing_size is
    // absent, the message ends with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
