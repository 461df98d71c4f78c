/*
 * Turns the activity_high_wrong_list layout into a binding with four required views under a
 * LinearLayout root: an ImageView, a SubjectTabLayout, a TextView and a ViewPager. Callers either
 * inflate through a LayoutInflater or pass an existing root to bind. Both paths check every id in
 * a fixed order before the object is constructed.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrovio.R;
import com.ralrovio.business.questionbank.view.SubjectTabLayout;

/**
 * Binding for R.layout.activity_high_wrong_list.
 */
public final class ActivityHighWrongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SubjectTabLayout subjectTabLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ViewPager viewpager;

  private ActivityHighWrongListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight, @NonNull SubjectTabLayout subjectTabLayout, @NonNull TextView tvBack, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.subjectTabLayout = subjectTabLayout;
    this.tvBack = tvBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root's own layout params cannot be
   * resolved against anything, and the result is never attached.
   */
  @NonNull
  public static ActivityHighWrongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only for generating layout params. Attaching, if
   * requested, happens afterwards through addView.
   */
  @NonNull
  public static ActivityHighWrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_high_wrong_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighWrongListBinding bind(@NonNull View rootView) {
    // Lookups run iv_right, subjectTabLayout, tv_back, viewpager, and id is overwritten before
    // each one. If tv_back is absent, the block breaks with id equal to R.id.tv_back and the
    // message names that resource.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.subjectTabLayout;
      SubjectTabLayout subjectTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityHighWrongListBinding((LinearLayout) rootView, ivRight, subjectTabLayout, tvBack, viewpager);
    }
    // getResourceName returns the package:type/entry form, so the exception text is readable
    // without looking up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
