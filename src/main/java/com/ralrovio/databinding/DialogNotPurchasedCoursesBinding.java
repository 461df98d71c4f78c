/*
 * Binds the dialog_not_purchased_courses layout to two ImageViews and three TextViews. Unlike the
 * LinearLayout-rooted bindings, its root is a RelativeLayout, which getRoot returns and bind casts
 * to. Both inflate overloads end in bind, which checks the five ids in a fixed order. It
 * constructs the binding only when all of them resolve, and otherwise throws with the first
 * missing id.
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

public final class DialogNotPurchasedCoursesBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so a tree whose top view is another class passes the child lookups but
   * fails at the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDh;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCancel;

  private DialogNotPurchasedCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDh, @NonNull ImageView ivWx, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivDh = ivDh;
    this.ivWx = ivWx;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotPurchasedCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotPurchasedCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_not_purchased_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotPurchasedCoursesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_dh;
      ImageView ivDh = ViewBindings.findChildViewById(rootView, id);
      if (ivDh == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      // The ids tv and tv1 are separate resources checked separately. With tv present and tv1
      // absent, the break happens at tv1, and the message names tv1.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogNotPurchasedCoursesBinding((RelativeLayout) rootView, ivDh, ivWx, tv, tv1,
          tvCancel);
    }
    // Resolves the failing int id to its resource name so the message identifies the view. For
    // example, when only the last lookup failed, the name ends in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
