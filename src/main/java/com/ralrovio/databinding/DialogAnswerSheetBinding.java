/*
 * Gives typed, final references to the required views of the dialog_answer_sheet layout: a
 * LinearLayout root, an ImageView, several LinearLayouts, a RecyclerView and six TextViews. Either
 * inflate overload builds the view tree and passes its root to bind, which finds each child by ID
 * and then calls the private constructor. bind can also be called on a tree inflated elsewhere. A
 * missing view stops bind with a NullPointerException that names the resource, so a returned
 * instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llExamSubmit;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llStateExam;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAnew;

  @NonNull
  public final TextView tvBackReport;

  @NonNull
  public final TextView tvExamAnew;

  @NonNull
  public final TextView tvExamSubmit;

  @NonNull
  public final TextView tvRandomSubmit;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reached only from bind, which has already null-checked every argument; the parameter order
   * must match the argument order in bind's return statement.
   */
  private DialogAnswerSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGb,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llExamSubmit, @NonNull LinearLayout llState,
      @NonNull LinearLayout llStateExam, @NonNull LinearLayout llSubmit, @NonNull RecyclerView rv,
      @NonNull TextView tvAnew, @NonNull TextView tvBackReport, @NonNull TextView tvExamAnew,
      @NonNull TextView tvExamSubmit, @NonNull TextView tvRandomSubmit, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivGb = ivGb;
    this.llBg = llBg;
    this.llExamSubmit = llExamSubmit;
    this.llState = llState;
    this.llStateExam = llStateExam;
    this.llSubmit = llSubmit;
    this.rv = rv;
    this.tvAnew = tvAnew;
    this.tvBackReport = tvBackReport;
    this.tvExamAnew = tvExamAnew;
    this.tvExamSubmit = tvExamSubmit;
    this.tvRandomSubmit = tvRandomSubmit;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is still passed so the root's
    // layout params are built for it.
    View root = inflater.inflate(R.layout.dialog_answer_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. The view is added
      // before bind runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // Any break jumps past the return to the code after this block. Lookups run in field order, so
    // only the first absent ID is reported: with both rv and tv_submit absent, the message names
    // rv.
    missingId: {
      id = R.id.iv_gb;
      // findChildViewById searches the root's children in order, never matches the root itself,
      // and returns null when the root is not a ViewGroup. A view with this ID but another type
      // fails the assignment with ClassCastException.
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here instead of any missing-view message.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_exam_submit;
      LinearLayout llExamSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llExamSubmit == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_state_exam;
      LinearLayout llStateExam = ViewBindings.findChildViewById(rootView, id);
      if (llStateExam == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_anew;
      TextView tvAnew = ViewBindings.findChildViewById(rootView, id);
      if (tvAnew == null) {
        break missingId;
      }

      id = R.id.tv_back_report;
      TextView tvBackReport = ViewBindings.findChildViewById(rootView, id);
      if (tvBackReport == null) {
        break missingId;
      }

      id = R.id.tv_exam_anew;
      TextView tvExamAnew = ViewBindings.findChildViewById(rootView, id);
      if (tvExamAnew == null) {
        break missingId;
      }

      id = R.id.tv_exam_submit;
      TextView tvExamSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvExamSubmit == null) {
        break missingId;
      }

      id = R.id.tv_random_submit;
      TextView tvRandomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogAnswerSheetBinding((LinearLayout) rootView, ivGb, llBg, llExamSubmit,
          llState, llStateExam, llSubmit, rv, tvAnew, tvBackReport, tvExamAnew, tvExamSubmit,
          tvRandomSubmit, tvSubmit);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing tv_submit gives a message ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
