/*
 * Binds frg_course_data, a LinearLayout root holding seven required views: an image, an inner
 * LinearLayout, a RecyclerView and four text views. inflate builds the tree under an optional
 * parent and delegates to bind. bind walks the ids in declaration order, keeps each found view in
 * a local and passes them all to the private constructor. The first id that cannot be found ends
 * the walk with a NullPointerException naming it, so callers can rely on every public field being
 * non-null.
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

public final class FrgCourseDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJianTou;

  /**
   * llZkSq is a LinearLayout separate from the root. The root itself stays private and is reached
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llZkSq;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvWanBoLv;

  @NonNull
  public final TextView tvYiBo;

  @NonNull
  public final TextView tvZkSq;

  @NonNull
  public final TextView tvZong;

  private FrgCourseDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJianTou,
      @NonNull LinearLayout llZkSq, @NonNull RecyclerView rv, @NonNull TextView tvWanBoLv,
      @NonNull TextView tvYiBo, @NonNull TextView tvZkSq, @NonNull TextView tvZong) {
    this.rootView = rootView;
    this.ivJianTou = ivJianTou;
    this.llZkSq = llZkSq;
    this.rv = rv;
    this.tvWanBoLv = tvWanBoLv;
    this.tvYiBo = tvYiBo;
    this.tvZkSq = tvZkSq;
    this.tvZong = tvZong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflating; an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_course_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // All seven checks share one exit. For example, with the first four found and tv_yi_bo absent,
    // the break leaves id at R.id.tv_yi_bo, and tv_zk_sq and tv_zong are never looked up.
    missingId: {
      id = R.id.iv_jian_tou;
      ImageView ivJianTou = ViewBindings.findChildViewById(rootView, id);
      if (ivJianTou == null) {
        break missingId;
      }

      id = R.id.ll_zk_sq;
      LinearLayout llZkSq = ViewBindings.findChildViewById(rootView, id);
      if (llZkSq == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_wan_bo_lv;
      TextView tvWanBoLv = ViewBindings.findChildViewById(rootView, id);
      if (tvWanBoLv == null) {
        break missingId;
      }

      id = R.id.tv_yi_bo;
      TextView tvYiBo = ViewBindings.findChildViewById(rootView, id);
      if (tvYiBo == null) {
        break missingId;
      }

      id = R.id.tv_zk_sq;
      TextView tvZkSq = ViewBindings.findChildViewById(rootView, id);
      if (tvZkSq == null) {
        break missingId;
      }

      id = R.id.tv_zong;
      TextView tvZong = ViewBindings.findChildViewById(rootView, id);
      if (tvZong == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FrgCourseDataBinding((LinearLayout) rootView, ivJianTou, llZkSq, rv, tvWanBoLv,
          tvYiBo, tvZkSq, tvZong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
