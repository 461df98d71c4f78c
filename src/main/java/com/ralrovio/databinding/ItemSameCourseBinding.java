/*
 * Gives typed access to the item_same_course layout: a RelativeLayout root with one image view and
 * two text views. inflate creates the view and hands it to bind. bind requires iv_zb_src, tv_zb_mc
 * and tv_zb_sl, checked in that order, and throws naming the first one it cannot find.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemSameCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZbSrc;

  @NonNull
  public final TextView tvZbMc;

  @NonNull
  public final TextView tvZbSl;

  private ItemSameCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivZbSrc,
      @NonNull TextView tvZbMc, @NonNull TextView tvZbSl) {
    this.rootView = rootView;
    this.ivZbSrc = ivZbSrc;
    this.tvZbMc = tvZbMc;
    this.tvZbSl = tvZbSl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSameCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSameCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from it. addView
    // below attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_same_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSameCourseBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    // When iv_zb_src is missing, the block breaks at once and the two text views are never
    // searched.
    missingId: {
      id = R.id.iv_zb_src;
      ImageView ivZbSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivZbSrc == null) {
        break missingId;
      }

      id = R.id.tv_zb_mc;
      TextView tvZbMc = ViewBindings.findChildViewById(rootView, id);
      if (tvZbMc == null) {
        break missingId;
      }

      id = R.id.tv_zb_sl;
      TextView tvZbSl = ViewBindings.findChildViewById(rootView, id);
      if (tvZbSl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSameCourseBinding((RelativeLayout) rootView, ivZbSrc, tvZbMc, tvZbSl);
    }
    // id is the first of the three ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
