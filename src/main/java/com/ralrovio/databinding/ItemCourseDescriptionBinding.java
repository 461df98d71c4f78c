/*
 * Binds the item_course_description layout, a RelativeLayout root with ten exposed views. Among
 * them are an ImageView, a RecyclerView, a nested RelativeLayout, a LinearLayout and five
 * TextViews. inflate creates the tree and forwards its root to bind, which looks up nine children
 * by ID and reuses the root itself as llBg. A returned binding has every field non-null. Any
 * absent child stops binding with a NullPointerException naming its ID.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemCourseDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivJianTou;

  /**
   * This is the same object as rootView: bind assigns the root here rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llZkSq;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWanBoLv;

  @NonNull
  public final TextView tvYiBo;

  @NonNull
  public final TextView tvZkSq;

  @NonNull
  public final TextView tvZong;

  /**
   * Parameters are positional and several share a type. Swapping two TextViews or two
   * RelativeLayouts in the call from bind would still compile but would bind the wrong views.
   */
  private ItemCourseDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivJianTou, @NonNull RelativeLayout llBg, @NonNull LinearLayout llZkSq,
      @NonNull RelativeLayout rl1, @NonNull RecyclerView rv, @NonNull TextView tvName,
      @NonNull TextView tvWanBoLv, @NonNull TextView tvYiBo, @NonNull TextView tvZkSq,
      @NonNull TextView tvZong) {
    this.rootView = rootView;
    this.ivJianTou = ivJianTou;
    this.llBg = llBg;
    this.llZkSq = llZkSq;
    this.rl1 = rl1;
    this.rv = rv;
    this.tvName = tvName;
    this.tvWanBoLv = tvWanBoLv;
    this.tvYiBo = tvYiBo;
    this.tvZkSq = tvZkSq;
    this.tvZong = tvZong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not sized for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The explicit addView below is the only attach step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is recorded before its lookup, so breaking out leaves id set to the missing view's
      // ID.
      id = R.id.iv_jian_tou;
      ImageView ivJianTou = ViewBindings.findChildViewById(rootView, id);
      if (ivJianTou == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup. A root that is not a RelativeLayout throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout llBg = (RelativeLayout) rootView;

      // From here the lookups run in the order ll_zk_sq, rl_1, rv, tv_name, tv_wan_bo_lv,
      // tv_yi_bo, tv_zk_sq, tv_zong; only the first missing one is reported.
      id = R.id.ll_zk_sq;
      LinearLayout llZkSq = ViewBindings.findChildViewById(rootView, id);
      if (llZkSq == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      return new ItemCourseDescriptionBinding((RelativeLayout) rootView, ivJianTou, llBg, llZkSq,
          rl1, rv, tvName, tvWanBoLv, tvYiBo, tvZkSq, tvZong);
    }
    // Reached only by a break; the exception carries the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
