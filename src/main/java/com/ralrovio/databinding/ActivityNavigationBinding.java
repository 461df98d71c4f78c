/*
 * Binds activity_navigation, whose RelativeLayout root holds a LinearLayout and a ViewPager, and
 * exposes both as non-null fields. bind checks point_group before viewpaper and throws on the
 * first one absent, so it only ever returns a binding with both views resolved.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.R;

public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pointGroup;

  @NonNull
  public final ViewPager viewpaper;

  private ActivityNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pointGroup, @NonNull ViewPager viewpaper) {
    this.rootView = rootView;
    this.pointGroup = pointGroup;
    this.viewpaper = viewpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent; the
    // optional addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.point_group;
      LinearLayout pointGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointGroup == null) {
        break missingId;
      }

      id = R.id.viewpaper;
      ViewPager viewpaper = ViewBindings.findChildViewById(rootView, id);
      if (viewpaper == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityNavigationBinding((RelativeLayout) rootView, pointGroup, viewpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
