/*
 * Binds the item_stage_course_list layout, whose RelativeLayout root holds an image view, a
 * LinearLayout, a HorizontalScrollView and five text views. Callers get a binding either from an
 * inflate method, which inflates the layout and then calls bind, or from bind on a view they
 * inflated themselves. bind looks up all eight children by id, in the order the constructor takes
 * them. It returns the binding only when every one is found. The first missing id stops the
 * lookups and is reported in a NullPointerException.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemStageCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivKcJs;

  /**
   * A LinearLayout here, while ItemReceivedRepliesBinding expects a FlexboxLayout under the same
   * ll_src id. Each binding expects the type declared in its own layout.
   */
  @NonNull
  public final LinearLayout llSrc;

  /**
   * Its id is scrollView, in camelCase, unlike the snake_case ids of the other children.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvJiaGe;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShiTing;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvYiGouMai;

  private ItemStageCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivKcJs, @NonNull LinearLayout llSrc,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvJiaGe, @NonNull TextView tvMc,
      @NonNull TextView tvShiTing, @NonNull TextView tvTag, @NonNull TextView tvYiGouMai) {
    this.rootView = rootView;
    this.ivKcJs = ivKcJs;
    this.llSrc = llSrc;
    this.scrollView = scrollView;
    this.tvJiaGe = tvJiaGe;
    this.tvMc = tvMc;
    this.tvShiTing = tvShiTing;
    this.tvTag = tvTag;
    this.tvYiGouMai = tvYiGouMai;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStageCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStageCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. Attaching is done by hand below and requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_stage_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStageCourseListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    // Eight lookups run in a row. For example, if only tv_tag is absent, the first six succeed,
    // the message names tv_tag, and tv_yi_gou_mai is not searched.
    missingId: {
      id = R.id.iv_kc_js;
      ImageView ivKcJs = ViewBindings.findChildViewById(rootView, id);
      if (ivKcJs == null) {
        break missingId;
      }

      id = R.id.ll_src;
      LinearLayout llSrc = ViewBindings.findChildViewById(rootView, id);
      if (llSrc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_jia_ge;
      TextView tvJiaGe = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaGe == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_shi_ting;
      TextView tvShiTing = ViewBindings.findChildViewById(rootView, id);
      if (tvShiTing == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_yi_gou_mai;
      TextView tvYiGouMai = ViewBindings.findChildViewById(rootView, id);
      if (tvYiGouMai == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root class throws ClassCastException, even
      // after all eight lookups have passed.
      return new ItemStageCourseListBinding((RelativeLayout) rootView, ivKcJs, llSrc, scrollView,
          tvJiaGe, tvMc, tvShiTing, tvTag, tvYiGouMai);
    }
    // id holds the failing id, and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
