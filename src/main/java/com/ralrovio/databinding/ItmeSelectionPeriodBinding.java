/*
 * Binds the itme_selection_period layout, whose root is a single TextView exposed both as the root
 * and as the tv field. The inflate overloads inflate it and call bind. bind has no children to
 * search, so it only null-checks the root and casts it.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrovio.R;

public final class ItmeSelectionPeriodBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItmeSelectionPeriodBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeSelectionPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeSelectionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itme_selection_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeSelectionPeriodBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is just "rootView",
    // before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv and rootView are the same TextView. A root that is not a TextView throws
    // ClassCastException here.
    TextView tv = (TextView) rootView;

    return new ItmeSelectionPeriodBinding((TextView) rootView, tv);
  }
}
