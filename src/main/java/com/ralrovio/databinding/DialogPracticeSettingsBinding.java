/*
 * Binds the dialog_practice_settings layout, whose root is a NestedScrollView holding sixteen
 * required views: an ImageView, eleven RadioButtons, an XRadioGroup, two RadioGroups, a
 * RecyclerView and a TextView. The inflate overloads create the tree and pass its root to bind. A
 * view inflated elsewhere can go straight to bind. bind looks up every id in one fixed order and
 * builds the binding only when all of them are found. Otherwise it throws with the name of the
 * first missing id, so an instance never holds a partly filled set of views.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.XRadioGroup;

public final class DialogPracticeSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb100;

  @NonNull
  public final RadioButton rb20;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb50;

  @NonNull
  public final RadioButton rb80;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbMultiple;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioButton rbSourceAll;

  @NonNull
  public final RadioButton rbSourceWrong;

  @NonNull
  public final XRadioGroup rgNum;

  @NonNull
  public final RadioGroup rgSource;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The eleven RadioButton parameters in a row share one type, so swapping two arguments at the
   * call in bind still compiles yet puts the wrong button in a field; this list and that call must
   * stay in step.
   */
  private DialogPracticeSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivGb, @NonNull RadioButton rb10, @NonNull RadioButton rb100,
      @NonNull RadioButton rb20, @NonNull RadioButton rb30, @NonNull RadioButton rb50,
      @NonNull RadioButton rb80, @NonNull RadioButton rbAll, @NonNull RadioButton rbMultiple,
      @NonNull RadioButton rbSingle, @NonNull RadioButton rbSourceAll,
      @NonNull RadioButton rbSourceWrong, @NonNull XRadioGroup rgNum, @NonNull RadioGroup rgSource,
      @NonNull RadioGroup rgType, @NonNull RecyclerView rvSubject, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivGb = ivGb;
    this.rb10 = rb10;
    this.rb100 = rb100;
    this.rb20 = rb20;
    this.rb30 = rb30;
    this.rb50 = rb50;
    this.rb80 = rb80;
    this.rbAll = rbAll;
    this.rbMultiple = rbMultiple;
    this.rbSingle = rbSingle;
    this.rbSourceAll = rbSourceAll;
    this.rbSourceWrong = rbSourceWrong;
    this.rgNum = rgNum;
    this.rgSource = rgSource;
    this.rgType = rgType;
    this.rvSubject = rvSubject;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPracticeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPracticeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the NestedScrollView itself. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_practice_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPracticeSettingsBinding bind(@NonNull View rootView) {
    // Lookups run in the lexical order of the id names, so rb_100 comes before rb_20. If both
    // rb_20 and tv_submit are missing, the message names rb_20 only. Each result is cast to the
    // declared local type by the assignment, so a view of a different type under one of these ids
    // throws ClassCastException instead of breaking out.
    int id;
    missingId: {
      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.rb_10;
      RadioButton rb10 = ViewBindings.findChildViewById(rootView, id);
      if (rb10 == null) {
        break missingId;
      }

      id = R.id.rb_100;
      RadioButton rb100 = ViewBindings.findChildViewById(rootView, id);
      if (rb100 == null) {
        break missingId;
      }

      id = R.id.rb_20;
      RadioButton rb20 = ViewBindings.findChildViewById(rootView, id);
      if (rb20 == null) {
        break missingId;
      }

      id = R.id.rb_30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb_50;
      RadioButton rb50 = ViewBindings.findChildViewById(rootView, id);
      if (rb50 == null) {
        break missingId;
      }

      id = R.id.rb_80;
      RadioButton rb80 = ViewBindings.findChildViewById(rootView, id);
      if (rb80 == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_multiple;
      RadioButton rbMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rbMultiple == null) {
        break missingId;
      }

      id = R.id.rb_single;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rb_source_all;
      RadioButton rbSourceAll = ViewBindings.findChildViewById(rootView, id);
      if (rbSourceAll == null) {
        break missingId;
      }

      id = R.id.rb_source_wrong;
      RadioButton rbSourceWrong = ViewBindings.findChildViewById(rootView, id);
      if (rbSourceWrong == null) {
        break missingId;
      }

      id = R.id.rg_num;
      // The view at rg_num must be an XRadioGroup. A plain RadioGroup there is found by id and
      // then fails the cast on assignment.
      XRadioGroup rgNum = ViewBindings.findChildViewById(rootView, id);
      if (rgNum == null) {
        break missingId;
      }

      id = R.id.rg_source;
      RadioGroup rgSource = ViewBindings.findChildViewById(rootView, id);
      if (rgSource == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type that holds all sixteen ids throws
      // ClassCastException here.
      return new DialogPracticeSettingsBinding((NestedScrollView) rootView, ivGb, rb10, rb100, rb20,
          rb30, rb50, rb80, rbAll, rbMultiple, rbSingle, rbSourceAll, rbSourceWrong, rgNum,
          rgSource, rgType, rvSubject, tvSubmit);
    }
    // id still holds the view that was not found, and getResourceName turns it into
    // package:type/entry form, for example a name ending in id/rg_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
