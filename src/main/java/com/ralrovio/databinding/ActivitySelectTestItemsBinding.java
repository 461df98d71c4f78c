/*
 * Binds the activity_select_test_items layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to typed public fields. The inflate overloads create the tree and pass it to bind,
 * which verifies both ids and otherwise throws. A returned instance therefore has both fields set,
 * and the binding keeps no other state.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivitySelectTestItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvXyb;

  private ActivitySelectTestItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvXyb) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvXyb = tvXyb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTestItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent, so layout_ attributes on the layout's root element
    // are ignored. The caller must add getRoot() to a hierarchy itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTestItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_test_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTestItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookup order is rv, then tv_xyb, and only the first absent id is reported.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_xyb;
      TextView tvXyb = ViewBindings.findChildViewById(rootView, id);
      if (tvXyb == null) {
        break missingId;
      }

      // Narrowing rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ActivitySelectTestItemsBinding((LinearLayout) rootView, rv, tvXyb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
