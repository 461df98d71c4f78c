/*
 * Binds the dialog_live_tipoff layout to a Button, an ImageView and a TextView under a
 * LinearLayout root. Every path, whether through inflate or a direct call to bind, goes through
 * the same lookups in bind. Those lookups return a binding only when all three ids are present.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogLiveTipoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed Button, so the view with id bt must be a Button or a subclass for bind to succeed.
   */
  @NonNull
  public final Button bt;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final TextView tvFy;

  private DialogLiveTipoffBinding(@NonNull LinearLayout rootView, @NonNull Button bt,
      @NonNull ImageView ivGb, @NonNull TextView tvFy) {
    this.rootView = rootView;
    this.bt = bt;
    this.ivGb = ivGb;
    this.tvFy = tvFy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveTipoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveTipoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, this call succeeds, but the addView call below
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_live_tipoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveTipoffBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Example: a tree with bt and iv_gb but without tv_fy passes two checks and breaks at the
    // third, and the error names tv_fy.
    missingId: {
      id = R.id.bt;
      Button bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.tv_fy;
      TextView tvFy = ViewBindings.findChildViewById(rootView, id);
      if (tvFy == null) {
        break missingId;
      }

      return new DialogLiveTipoffBinding((LinearLayout) rootView, bt, ivGb, tvFy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
