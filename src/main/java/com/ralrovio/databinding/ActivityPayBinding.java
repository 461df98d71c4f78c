/*
 * Gives typed references to two ImageViews and two RelativeLayouts in the activity_pay layout. It
 * looks up the same four ids as ActivityPay2Binding but inflates a different layout. bind checks
 * each child in turn and either builds the binding or throws NullPointerException naming the first
 * one it did not find.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivZfb;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final RelativeLayout rlZfb;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWx,
      @NonNull ImageView ivZfb, @NonNull RelativeLayout rlWx, @NonNull RelativeLayout rlZfb) {
    this.rootView = rootView;
    this.ivWx = ivWx;
    this.ivZfb = ivZfb;
    this.rlWx = rlWx;
    this.rlZfb = rlZfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed and attach false, the root gets parent's layout params but is added only
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may have been added, so a failed lookup throws with the root still
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_wx;
      // The generic lookup casts at this assignment, so a non-ImageView under iv_wx throws
      // ClassCastException, not the missing-view exception.
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_zfb;
      ImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivZfb == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.rl_zfb;
      RelativeLayout rlZfb = ViewBindings.findChildViewById(rootView, id);
      if (rlZfb == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root must itself be a LinearLayout for
      // this cast.
      return new ActivityPayBinding((LinearLayout) rootView, ivWx, ivZfb, rlWx, rlZfb);
    }
    // getResourceName gives package:id/entry, e.g. a message ending in ":id/rl_zfb" when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
