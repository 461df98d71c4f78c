/*
 * Binds the activity_report_rank layout, rooted at a ConstraintLayout, to a SlidingTabLayout2, a
 * ViewPager and a toolbar sub-layout wrapped in its own ToolbarBinding. inflate builds the tree
 * from the layout and passes the root to bind. bind resolves the three child ids in order and
 * throws with the first missing id's name, while main is the root itself, taken by cast.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.R;
import com.ralrovio.widgets.SlidingTabLayout2;

public final class ActivityReportRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SlidingTabLayout2 tablayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityReportRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull SlidingTabLayout2 tablayout,
      @NonNull ToolbarBinding toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.main = main;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before id is first assigned. A root of the wrong type fails with
      // ClassCastException instead of reaching the missing-id path, which would have no id to
      // name.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tablayout;
      // A view of another class under this id fails the cast to SlidingTabLayout2 on assignment
      // instead of breaking out.
      SlidingTabLayout2 tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates directly, and the viewpager lookup after
      // it never runs.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityReportRankBinding((ConstraintLayout) rootView, main, tablayout,
          binding_toolbar, viewpager);
    }
    // Only tablayout, toolbar or viewpager can be named here, because main is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
