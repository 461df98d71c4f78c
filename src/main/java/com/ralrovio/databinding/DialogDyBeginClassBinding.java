/*
 * Binds the dialog_dy_begin_class layout to one EditText, one ImageView and two TextViews, held in
 * public final fields that are set once in the private constructor. Instances come only from bind,
 * reached directly or through the inflate overloads, so every field is non-null whenever a binding
 * exists. bind checks the ids in declaration order and stops at the first one not found, so a
 * layout missing several views reports only the first.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogDyBeginClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDingDan;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final TextView tvKaiKe;

  @NonNull
  public final TextView tvShouJi;

  private DialogDyBeginClassBinding(@NonNull LinearLayout rootView, @NonNull EditText etDingDan,
      @NonNull ImageView ivGb, @NonNull TextView tvKaiKe, @NonNull TextView tvShouJi) {
    this.rootView = rootView;
    this.etDingDan = etDingDan;
    this.ivGb = ivGb;
    this.tvKaiKe = tvKaiKe;
    this.tvShouJi = tvShouJi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDyBeginClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDyBeginClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dy_begin_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDyBeginClassBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_ding_dan;
      // ViewBindings.findChildViewById searches the views beneath rootView, so a match on the root
      // itself does not count.
      EditText etDingDan = ViewBindings.findChildViewById(rootView, id);
      if (etDingDan == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.tv_kai_ke;
      TextView tvKaiKe = ViewBindings.findChildViewById(rootView, id);
      if (tvKaiKe == null) {
        break missingId;
      }

      id = R.id.tv_shou_ji;
      TextView tvShouJi = ViewBindings.findChildViewById(rootView, id);
      if (tvShouJi == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of another type throws ClassCastException
      // after all four lookups succeed.
      return new DialogDyBeginClassBinding((LinearLayout) rootView, etDingDan, ivGb, tvKaiKe,
          tvShouJi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
