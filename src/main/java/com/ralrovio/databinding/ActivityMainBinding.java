/*
 * Binds the activity_main layout under a RelativeLayout root: an ImageView, a LinearLayout, a
 * RadioGroup, five buttons (one NumRadioButton and four RadioButtons) and a NoScrollViewPager.
 * bind checks the nine IDs in order and builds the holder once all of them resolve. The labeled
 * block lets every failure share one exit that reports the first missing ID. getRoot returns the
 * RelativeLayout with its declared type, so callers need no cast.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.NumRadioButton;
import com.ralrovio.widgets.viewPager.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NumRadioButton rbBank;

  @NonNull
  public final RadioButton rbCourse;

  @NonNull
  public final RadioButton rbLive;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbQa;

  @NonNull
  public final NoScrollViewPager vp;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLive,
      @NonNull LinearLayout llBottom, @NonNull RadioGroup radioGroup,
      @NonNull NumRadioButton rbBank, @NonNull RadioButton rbCourse, @NonNull RadioButton rbLive,
      @NonNull RadioButton rbMine, @NonNull RadioButton rbQa, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.ivLive = ivLive;
    this.llBottom = llBottom;
    this.radioGroup = radioGroup;
    this.rbBank = rbBank;
    this.rbCourse = rbCourse;
    this.rbLive = rbLive;
    this.rbMine = rbMine;
    this.rbQa = rbQa;
    this.vp = vp;
  }

  /**
   * Overrides the View-typed ViewBinding.getRoot with the narrower RelativeLayout return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The root is added before bind runs, so the parent receives it even if bind then throws for a
    // missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // rbBank is typed as NumRadioButton, so the view with ID rb_bank must be of that class. The
      // generic result of findChildViewById is cast at this assignment, and a view of another
      // class fails here with ClassCastException rather than with the missing-ID message.
      id = R.id.rb_bank;
      NumRadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rb_course;
      RadioButton rbCourse = ViewBindings.findChildViewById(rootView, id);
      if (rbCourse == null) {
        break missingId;
      }

      id = R.id.rb_live;
      RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_qa;
      RadioButton rbQa = ViewBindings.findChildViewById(rootView, id);
      if (rbQa == null) {
        break missingId;
      }

      // vp is checked last; reaching the constructor below means all nine IDs resolved to views of
      // the expected types.
      id = R.id.vp;
      NoScrollViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, ivLive, llBottom, radioGroup,
          rbBank, rbCourse, rbLive, rbMine, rbQa, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
