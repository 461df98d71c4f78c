/*
 * Gives typed, final references to the eighteen child views that bind requires in the
 * activity_confirm_order2 layout, which is rooted at a LinearLayout. Data flows one way: inflate
 * turns the layout into views, bind looks each required id up under the root in declaration order,
 * and the private constructor stores the results. The first absent id ends the lookups and
 * surfaces as an exception naming that resource, so a returned binding has no null fields. Each
 * inflate or bind call yields a new object, and nothing is stored statically.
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

public final class ActivityConfirmOrder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llCourse;

  @NonNull
  public final RelativeLayout llHasAddress;

  @NonNull
  public final RelativeLayout rlNoAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvKcje;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSendPrice;

  @NonNull
  public final TextView tvShu;

  @NonNull
  public final TextView tvSurePrice;

  @NonNull
  public final TextView tvTiShi;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYxq;

  @NonNull
  public final RelativeLayout viewZengPin;

  /**
   * Argument order must match the call in bind. Many parameters share the TextView or
   * RelativeLayout type, so swapping two of the same type would still compile but bind the wrong
   * view to a field.
   */
  private ActivityConfirmOrder2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llCourse, @NonNull RelativeLayout llHasAddress,
      @NonNull RelativeLayout rlNoAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvCourseTime, @NonNull TextView tvKcje, @NonNull TextView tvKeMu,
      @NonNull TextView tvPay, @NonNull TextView tvSendPrice, @NonNull TextView tvShu,
      @NonNull TextView tvSurePrice, @NonNull TextView tvTiShi, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvUserName, @NonNull TextView tvYxq,
      @NonNull RelativeLayout viewZengPin) {
    this.rootView = rootView;
    this.llCourse = llCourse;
    this.llHasAddress = llHasAddress;
    this.rlNoAddress = rlNoAddress;
    this.tvAddress = tvAddress;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTime = tvCourseTime;
    this.tvKcje = tvKcje;
    this.tvKeMu = tvKeMu;
    this.tvPay = tvPay;
    this.tvSendPrice = tvSendPrice;
    this.tvShu = tvShu;
    this.tvSurePrice = tvSurePrice;
    this.tvTiShi = tvTiShi;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUserName = tvUserName;
    this.tvYxq = tvYxq;
    this.viewZengPin = viewZengPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the inflated root then has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true, LayoutInflater
    // would return the parent instead, and the LinearLayout cast in bind would be applied to the
    // parent.
    View root = inflater.inflate(R.layout.activity_confirm_order2, parent, false);
    // When attaching, parent must not be null. The root is added after inflation, carrying the
    // layout params that inflation derived from that same parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrder2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and that order decides which
      // id is reported when several views are missing. With tv_address and tv_pay both absent, the
      // break happens at tv_address and only that name appears in the message.
      id = R.id.ll_course;
      RelativeLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_has_address;
      RelativeLayout llHasAddress = ViewBindings.findChildViewById(rootView, id);
      if (llHasAddress == null) {
        break missingId;
      }

      id = R.id.rl_no_address;
      RelativeLayout rlNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_kcje;
      TextView tvKcje = ViewBindings.findChildViewById(rootView, id);
      if (tvKcje == null) {
        break missingId;
      }

      id = R.id.tv_ke_mu;
      TextView tvKeMu = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMu == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_send_price;
      TextView tvSendPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPrice == null) {
        break missingId;
      }

      id = R.id.tv_shu;
      TextView tvShu = ViewBindings.findChildViewById(rootView, id);
      if (tvShu == null) {
        break missingId;
      }

      id = R.id.tv_surePrice;
      TextView tvSurePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSurePrice == null) {
        break missingId;
      }

      id = R.id.tv_ti_shi;
      TextView tvTiShi = ViewBindings.findChildViewById(rootView, id);
      if (tvTiShi == null) {
        break missingId;
      }

      id = R.id.tv_totalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_yxq;
      TextView tvYxq = ViewBindings.findChildViewById(rootView, id);
      if (tvYxq == null) {
        break missingId;
      }

      id = R.id.view_zeng_pin;
      // This is the last check; passing it means every required child exists.
      RelativeLayout viewZengPin = ViewBindings.findChildViewById(rootView, id);
      if (viewZengPin == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root other than a LinearLayout fails here with
      // ClassCastException after all children were found.
      return new ActivityConfirmOrder2Binding((LinearLayout) rootView, llCourse, llHasAddress,
          rlNoAddress, tvAddress, tvCourseName, tvCoursePrice, tvCourseTime, tvKcje, tvKeMu, tvPay,
          tvSendPrice, tvShu, tvSurePrice, tvTiShi, tvTotalPrice, tvUserName, tvYxq, viewZengPin);
    }
    // id still holds the value set just before the failed lookup, which ties the message to the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
