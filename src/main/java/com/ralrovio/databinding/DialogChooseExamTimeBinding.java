/*
 * Binds the dialog_choose_exam_time layout: a RelativeLayout root holding a TextView, a
 * DateWheelLayout date picker and an ImageView. inflate creates the tree and bind finds the three
 * children by ID, throwing a NullPointerException that names the first absent one.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.ralrovio.R;

public final class DialogChooseExamTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bt;

  @NonNull
  public final DateWheelLayout dateWheelLayout;

  @NonNull
  public final ImageView ivGb;

  private DialogChooseExamTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView bt,
      @NonNull DateWheelLayout dateWheelLayout, @NonNull ImageView ivGb) {
    this.rootView = rootView;
    this.bt = bt;
    this.dateWheelLayout = dateWheelLayout;
    this.ivGb = ivGb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseExamTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseExamTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment to it happens on the next lines and
    // only when asked.
    View root = inflater.inflate(R.layout.dialog_choose_exam_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseExamTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // Lookups run as bt, dateWheelLayout, iv_gb; if bt is absent, the error names bt even when the
    // others are missing too.
    missingId: {
      id = R.id.bt;
      TextView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.dateWheelLayout;
      // A view with this ID that is not a DateWheelLayout fails this assignment with
      // ClassCastException.
      DateWheelLayout dateWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelLayout == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast fails with ClassCastException otherwise,
      // after all three lookups have passed.
      return new DialogChooseExamTimeBinding((RelativeLayout) rootView, bt, dateWheelLayout, ivGb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
