/*
 * Binds the view_kc_wdl layout, a LinearLayout root with one TextView, so callers get the TextView
 * and the root as typed fields. inflate creates the views and defers to bind, which either returns
 * a complete binding or throws naming the missing id.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ViewKcWdlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWdlDl;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout viewKcWdl;

  private ViewKcWdlBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWdlDl,
      @NonNull LinearLayout viewKcWdl) {
    this.rootView = rootView;
    this.tvWdlDl = tvWdlDl;
    this.viewKcWdl = viewKcWdl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKcWdlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKcWdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root that bind expects;
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.view_kc_wdl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKcWdlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_wdl_dl;
      TextView tvWdlDl = ViewBindings.findChildViewById(rootView, id);
      if (tvWdlDl == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than producing a binding.
      LinearLayout viewKcWdl = (LinearLayout) rootView;

      return new ViewKcWdlBinding((LinearLayout) rootView, tvWdlDl, viewKcWdl);
    }
    // Only tv_wdl_dl is looked up, so reaching this line means id still holds that id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
