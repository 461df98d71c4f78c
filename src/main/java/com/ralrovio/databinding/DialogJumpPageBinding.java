/*
 * Binds the dialog_jump_page layout: an ImageView, an OptionWheelLayout from the wheelpicker
 * library and a TextView, all under a LinearLayout root. Both inflate overloads funnel into bind,
 * which looks up the three ids in order. It constructs the binding only if each id is present;
 * otherwise it throws NullPointerException carrying the resource name of the first missing id. The
 * fields are final and set once, so later code reads them without null checks.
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

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.ralrovio.R;

public final class DialogJumpPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final OptionWheelLayout optionWheelLayout;

  @NonNull
  public final TextView tvSubmit;

  private DialogJumpPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGb,
      @NonNull OptionWheelLayout optionWheelLayout, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivGb = ivGb;
    this.optionWheelLayout = optionWheelLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJumpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_jump_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJumpPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.optionWheelLayout;
      // The generic findChildViewById takes OptionWheelLayout from the assignment, so a view of
      // another type under this id causes ClassCastException rather than the missing-view path.
      OptionWheelLayout optionWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionWheelLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogJumpPageBinding((LinearLayout) rootView, ivGb, optionWheelLayout, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
