/*
 * Binds the activity_cacheing layout, with a LinearLayout root and five required children: a
 * RelativeLayout, a RecyclerView and three TextViews. Inflation feeds into bind. bind checks each
 * id in order and either constructs the binding or throws a NullPointerException naming the first
 * absent view.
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

public final class ActivityCacheingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llBottomOptions;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private ActivityCacheingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llBottomOptions, @NonNull RecyclerView rv, @NonNull TextView tvDelete,
      @NonNull TextView tvOption, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.llBottomOptions = llBottomOptions;
    this.rv = rv;
    this.tvDelete = tvDelete;
    this.tvOption = tvOption;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityCacheingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than the parent. Attaching,
    // if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_cacheing, parent, false);
    // A null parent combined with attachToParent true fails with NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the view currently being looked up, so a break reports that view. For
      // example, when only tv_option is absent, the message names tv_option.
      id = R.id.ll_bottom_options;
      RelativeLayout llBottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOptions == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_selectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityCacheingBinding((LinearLayout) rootView, llBottomOptions, rv, tvDelete,
          tvOption, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
