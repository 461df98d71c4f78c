/*
 * Inflates or binds the answer record list layout and keeps typed references to its LinearLayout
 * root and eight required children: two layouts, a RecyclerView and five TextViews. The inflate
 * overloads only create the tree; bind then resolves each child by id in a fixed order and throws
 * on the first one missing, so an instance exists only when every field holds a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityAnswerRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShaiXuan;

  @NonNull
  public final RelativeLayout rlCustomizeBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvShaiXuan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes the views in lookup order.
   */
  private ActivityAnswerRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShaiXuan, @NonNull RelativeLayout rlCustomizeBar,
      @NonNull RecyclerView rv, @NonNull TextView tvBack, @NonNull TextView tvKeMu,
      @NonNull TextView tvRight, @NonNull TextView tvShaiXuan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llShaiXuan = llShaiXuan;
    this.rlCustomizeBar = rlCustomizeBar;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvKeMu = tvKeMu;
    this.tvRight = tvRight;
    this.tvShaiXuan = tvShaiXuan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind casts to
    // LinearLayout; the parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.activity_answer_record_list, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerRecordListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    // Lookups stop at the first miss, so if tv_back and tv_title are both absent, only tv_back is
    // reported and tv_title is never searched for.
    missingId: {
      id = R.id.ll_shai_xuan;
      LinearLayout llShaiXuan = ViewBindings.findChildViewById(rootView, id);
      if (llShaiXuan == null) {
        break missingId;
      }

      id = R.id.rl_customizeBar;
      RelativeLayout rlCustomizeBar = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomizeBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_ke_mu;
      TextView tvKeMu = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMu == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_shai_xuan;
      TextView tvShaiXuan = ViewBindings.findChildViewById(rootView, id);
      if (tvShaiXuan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. findChildViewById searched only below it, so the
      // root itself was never checked.
      return new ActivityAnswerRecordListBinding((LinearLayout) rootView, llShaiXuan, rlCustomizeBar,
          rv, tvBack, tvKeMu, tvRight, tvShaiXuan, tvTitle);
    }
    // The numeric id is turned into its package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
