/*
 * Binds the view_order_detail_specs layout, a RelativeLayout root holding two TextViews and a
 * plain View, to typed final fields. inflate creates the hierarchy, optionally attaches it, and
 * hands the root to bind, which finds tv_mc, tv_tag and view_line in that order before building
 * the binding. A failed lookup throws NullPointerException rather than returning a partial
 * binding, so callers can use every field without null checks.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ViewOrderDetailSpecsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private ViewOrderDetailSpecsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMc,
      @NonNull TextView tvTag, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvMc = tvMc;
    this.tvTag = tvTag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, the view bind must receive; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_order_detail_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailSpecsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception can name the one that failed, e.g. "Missing
    // required view with ID: com.ralrovio:id/tv_tag".
    missingId: {
      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting after all lookups means a missing view is reported first; a root of another type
      // then fails with ClassCastException.
      return new ViewOrderDetailSpecsBinding((RelativeLayout) rootView, tvMc, tvTag, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
