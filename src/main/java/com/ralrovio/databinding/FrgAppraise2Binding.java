/*
 * Binds the frg_appraise2 layout: a RelativeLayout root with a RecyclerView and a nested
 * RelativeLayout, both required. inflate delegates to bind, which returns the binding only when
 * both ids resolve and otherwise throws, naming the one it did not find.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class FrgAppraise2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout viewPl;

  private FrgAppraise2Binding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull RelativeLayout viewPl) {
    this.rootView = rootView;
    this.rv = rv;
    this.viewPl = viewPl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAppraise2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAppraise2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_appraise2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAppraise2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // rv is checked before view_pl, so when both are missing the message reports rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.view_pl;
      RelativeLayout viewPl = ViewBindings.findChildViewById(rootView, id);
      if (viewPl == null) {
        break missingId;
      }

      // This throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new FrgAppraise2Binding((RelativeLayout) rootView, rv, viewPl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
