/*
 * Binds the view_kc_wxx layout, which has no child views to look up, so the binding simply wraps
 * its LinearLayout root. inflate creates the root and passes it to bind, which checks it for null
 * and casts it.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrovio.R;

public final class ViewKcWxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both getRoot and this field return the layout root.
   */
  @NonNull
  public final LinearLayout viewKcWxx;

  private ViewKcWxxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewKcWxx) {
    this.rootView = rootView;
    this.viewKcWxx = viewKcWxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKcWxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKcWxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_kc_wxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKcWxxBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only failure paths, and the
    // message names the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout viewKcWxx = (LinearLayout) rootView;

    return new ViewKcWxxBinding((LinearLayout) rootView, viewKcWxx);
  }
}
