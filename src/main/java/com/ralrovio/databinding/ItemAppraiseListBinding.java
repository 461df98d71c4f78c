/*
 * Binds one appraisal list item: a LinearLayout root holding an image view, a ScaleRatingBar and
 * four text views. Both inflate methods inflate item_appraise_list and delegate to bind, and
 * callers that already have the view can call bind directly. bind searches for the six children in
 * a fixed order and throws on the first one absent, so a holder that comes back has all six fields
 * set.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;

public final class ItemAppraiseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvGuiGe;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvNeirong;

  @NonNull
  public final TextView tvShiJian;

  private ItemAppraiseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull TextView tvGuiGe, @NonNull TextView tvMc,
      @NonNull TextView tvNeirong, @NonNull TextView tvShiJian) {
    this.rootView = rootView;
    this.iv = iv;
    this.scaleRatingBar = scaleRatingBar;
    this.tvGuiGe = tvGuiGe;
    this.tvMc = tvMc;
    this.tvNeirong = tvNeirong;
    this.tvShiJian = tvShiJian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the returned root is detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root itself. Only then is it optionally added to
    // parent, which must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appraise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppraiseListBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so the break exit carries the ID of the view that was
    // not found. If iv and scaleRatingBar exist but tv_gui_ge is missing, id is R.id.tv_gui_ge and
    // tv_mc, tv_neirong and tv_shi_jian are skipped.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.scaleRatingBar;
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_gui_ge;
      TextView tvGuiGe = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiGe == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_neirong;
      TextView tvNeirong = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong == null) {
        break missingId;
      }

      id = R.id.tv_shi_jian;
      TextView tvShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJian == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; another root type throws ClassCastException even
      // though all six children were found.
      return new ItemAppraiseListBinding((LinearLayout) rootView, iv, scaleRatingBar, tvGuiGe, tvMc,
          tvNeirong, tvShiJian);
    }
    // Only reached through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
