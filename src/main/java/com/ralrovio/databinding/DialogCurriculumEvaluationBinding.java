/*
 * Binds the dialog_curriculum_evaluation layout: a LinearLayout root holding an EditText, an
 * ImageView, a ScaleRatingBar and two TextViews. inflate builds the tree and bind finds each of
 * the five children by ID before calling the private constructor. Any missing child makes bind
 * throw a NullPointerException that names it.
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

import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;

public final class DialogCurriculumEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivGb;

  /**
   * Typed as the library ScaleRatingBar, so the view with ID scaleRatingBar must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTijiao;

  private DialogCurriculumEvaluationBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivGb, @NonNull ScaleRatingBar scaleRatingBar, @NonNull TextView tvLength,
      @NonNull TextView tvTijiao) {
    this.rootView = rootView;
    this.et = et;
    this.ivGb = ivGb;
    this.scaleRatingBar = scaleRatingBar;
    this.tvLength = tvLength;
    this.tvTijiao = tvTijiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurriculumEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurriculumEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; attaching to parent is done only below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_curriculum_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurriculumEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // Five lookups, et first and tv_tijiao last; the first one returning null breaks out, so only
    // that ID is reported.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.scaleRatingBar;
      // A null here means no child of the root has this ID; a view found with another type throws
      // ClassCastException instead.
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_tijiao;
      TextView tvTijiao = ViewBindings.findChildViewById(rootView, id);
      if (tvTijiao == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass; a root that is not a LinearLayout
      // throws ClassCastException.
      return new DialogCurriculumEvaluationBinding((LinearLayout) rootView, et, ivGb, scaleRatingBar,
          tvLength, tvTijiao);
    }
    // Reached only by break; the message ends with the resource name, such as id/tv_length when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
