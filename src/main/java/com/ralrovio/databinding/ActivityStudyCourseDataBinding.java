/*
 * Binds the activity_study_course_data layout: a LinearLayout root with a SlidingTabLayout2 and a
 * ViewPager, both required. inflate builds the tree and passes it to bind, which finds each child
 * by ID and throws a NullPointerException naming the first one that is absent. The class only
 * holds the references and does not connect the tab layout to the pager.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.R;
import com.ralrovio.widgets.SlidingTabLayout2;

public final class ActivityStudyCourseDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout2 tablayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityStudyCourseDataBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout2 tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyCourseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyCourseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_course_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyCourseDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tablayout is checked first, so if both IDs are absent the exception names the tab layout's
      // ID, not the pager's.
      id = R.id.tablayout;
      SlidingTabLayout2 tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityStudyCourseDataBinding((LinearLayout) rootView, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
