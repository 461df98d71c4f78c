/*
 * Binds the dialog_live_course_introduction layout: fifteen required child views under a
 * LinearLayout root, namely twelve TextViews (ivDetail among them), two ImageViews and a
 * ScaleRatingBar. inflate builds the tree and passes it to bind. bind looks up the fifteen ids in
 * the order the fields are declared and constructs the binding only when all succeed. The result
 * exposes each view through a final field, so callers read them without further lookups.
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

import com.calvovio.rating_bar.ScaleRatingBar;
import com.ralrovio.R;

public final class DialogLiveCourseIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, and bind looks it up with that type, so the view under iv_detail must be
   * a TextView or the assignment fails with ClassCastException.
   */
  @NonNull
  public final TextView ivDetail;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final ImageView ivKf;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvKcpf;

  @NonNull
  public final TextView tvLearnersNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPjrs;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvXq;

  /**
   * Sixteen parameters in field order. bind passes the found views by position, and since twelve
   * of them share the TextView type, a misordered argument still compiles.
   */
  private DialogLiveCourseIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivDetail, @NonNull ImageView ivGb, @NonNull ImageView ivKf,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull TextView tvBuy,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvKcpf,
      @NonNull TextView tvLearnersNumber, @NonNull TextView tvName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPjrs, @NonNull TextView tvPoint,
      @NonNull TextView tvTime, @NonNull TextView tvTotalPrice, @NonNull TextView tvXq) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivGb = ivGb;
    this.ivKf = ivKf;
    this.scaleRatingBar = scaleRatingBar;
    this.tvBuy = tvBuy;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvKcpf = tvKcpf;
    this.tvLearnersNumber = tvLearnersNumber;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPjrs = tvPjrs;
    this.tvPoint = tvPoint;
    this.tvTime = tvTime;
    this.tvTotalPrice = tvTotalPrice;
    this.tvXq = tvXq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false; attaching is
    // left to the addView that follows.
    View root = inflater.inflate(R.layout.dialog_live_course_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCourseIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_detail;
      // Each lookup assigns to a variable of the expected type, so a view with the right id but
      // the wrong class throws ClassCastException here instead of taking the missing-view path.
      TextView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.iv_kf;
      ImageView ivKf = ViewBindings.findChildViewById(rootView, id);
      if (ivKf == null) {
        break missingId;
      }

      id = R.id.scaleRatingBar;
      // The constant is R.id.scaleRatingBar, spelled in camel case like tv_totalPrice further
      // down; these names must match the layout ids exactly or this class does not compile.
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_kcpf;
      TextView tvKcpf = ViewBindings.findChildViewById(rootView, id);
      if (tvKcpf == null) {
        break missingId;
      }

      id = R.id.tv_learners_number;
      TextView tvLearnersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnersNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pjrs;
      TextView tvPjrs = ViewBindings.findChildViewById(rootView, id);
      if (tvPjrs == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_totalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_xq;
      TextView tvXq = ViewBindings.findChildViewById(rootView, id);
      if (tvXq == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogLiveCourseIntroductionBinding((LinearLayout) rootView, ivDetail, ivGb, ivKf,
          scaleRatingBar, tvBuy, tvCurrentPrice, tvKcpf, tvLearnersNumber, tvName, tvOriginalPrice,
          tvPjrs, tvPoint, tvTime, tvTotalPrice, tvXq);
    }
    // Only the first missing id reaches the message, in package:id/entry form, e.g.
    // com.ralrovio:id/tv_xq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
