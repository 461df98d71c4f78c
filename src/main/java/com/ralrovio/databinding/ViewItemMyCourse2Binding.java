/*
 * Wraps the inflated item layout view_item_my_course2, a LinearLayout root holding two TextViews,
 * and exposes those children as final fields. Both inflate overloads funnel into bind, which looks
 * up each child by id and builds the instance only after every lookup has succeeded, so a
 * constructed binding never carries a null view.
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

public final class ViewItemMyCourse2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  private ViewItemMyCourse2Binding(@NonNull LinearLayout rootView, @NonNull TextView tv,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMyCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMyCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than the parent, so bind
    // receives the right view; the parent is still passed so the root gets its layout parameters.
    View root = inflater.inflate(R.layout.view_item_my_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMyCourse2Binding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a failure names the first missing view, e.g. "Missing
    // required view with ID: com.ralrovio:id/tv_2".
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewItemMyCourse2Binding((LinearLayout) rootView, tv, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
