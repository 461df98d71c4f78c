/*
 * Binds the activity_confirm_order layout. inflate builds the views, and bind locates the seven
 * required children by id under the LinearLayout root, throwing with the resource name of the
 * first absent one. A successful bind hands all of them to the private constructor, so the public
 * fields are final and non-null, and getRoot returns the root itself.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.actionbar.NormalActionBar;

public final class ActivityConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NormalActionBar. The generic lookup in bind casts to this type, so a view with this
   * id but of another class fails with ClassCastException.
   */
  @NonNull
  public final NormalActionBar actionBar;

  @NonNull
  public final RelativeLayout llCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSurePrice;

  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull NormalActionBar actionBar, @NonNull RelativeLayout llCourse,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvCourseTime, @NonNull TextView tvPay, @NonNull TextView tvSurePrice) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.llCourse = llCourse;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTime = tvCourseTime;
    this.tvPay = tvPay;
    this.tvSurePrice = tvSurePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root, rather than the parent, is returned and
    // fed to bind.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves it naming the absent view.
      // With tv_pay missing, id equals R.id.tv_pay and the message names it. action_bar is checked
      // first, so its absence is reported ahead of any other.
      id = R.id.action_bar;
      NormalActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ll_course;
      RelativeLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.tv_courseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_coursePrice;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_courseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_surePrice;
      TextView tvSurePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSurePrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, actionBar, llCourse,
          tvCourseName, tvCoursePrice, tvCourseTime, tvPay, tvSurePrice);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
