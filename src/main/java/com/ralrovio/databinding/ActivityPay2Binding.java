/*
 * Gives typed references to two ImageViews and two RelativeLayouts in the activity_pay2 layout.
 * inflate builds the tree and passes its root to bind. bind finds each child by id and either
 * builds the binding or throws NullPointerException naming the first child it did not find.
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

public final class ActivityPay2Binding implements ViewBinding {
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

  private ActivityPay2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivWx,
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
  public static ActivityPay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent's layout params; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_pay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPay2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id stays outside the block so that, after a break, it still names the failed lookup; with
    // iv_wx present and iv_zfb absent, the search stops at iv_zfb and the two rl_ lookups never
    // run.
    missingId: {
      id = R.id.iv_wx;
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

      // Reached only when all four children were found; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ActivityPay2Binding((LinearLayout) rootView, ivWx, ivZfb, rlWx, rlZfb);
    }
    // Produces a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
