/*
 * Binds the dialog_live_evaluation layout to typed fields: one EditText, twelve RadioButtons, four
 * RadioGroups and eight TextViews under a LinearLayout root. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or call bind directly on a tree
 * inflated elsewhere. bind looks up every required child by id in a fixed order and calls the
 * private constructor only after all of them are found, so a returned binding never holds a null
 * field. The first child that cannot be found aborts binding with a NullPointerException naming
 * that id.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogLiveEvaluationBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a tree whose top
   * view is another type fails there with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  /**
   * The twelve rbXY fields map to ids rb_X_Y, with X from 1 to 4 and Y from 1 to 3. For example,
   * rb23 is the view found under R.id.rb_2_3.
   */
  @NonNull
  public final RadioButton rb11;

  @NonNull
  public final RadioButton rb12;

  @NonNull
  public final RadioButton rb13;

  @NonNull
  public final RadioButton rb21;

  @NonNull
  public final RadioButton rb22;

  @NonNull
  public final RadioButton rb23;

  @NonNull
  public final RadioButton rb31;

  @NonNull
  public final RadioButton rb32;

  @NonNull
  public final RadioButton rb33;

  @NonNull
  public final RadioButton rb41;

  @NonNull
  public final RadioButton rb42;

  @NonNull
  public final RadioButton rb43;

  /**
   * Each rgN is looked up from R.id.rg_N on its own, apart from the buttons. Which buttons sit
   * inside which group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final RadioGroup rg3;

  @NonNull
  public final RadioGroup rg4;

  /**
   * Assigned from the lookup of R.id.rl_hint, so the view carrying that id must be a TextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView rlHint;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQuxiao;

  @NonNull
  public final TextView tvTijiao;

  private DialogLiveEvaluationBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull RadioButton rb11, @NonNull RadioButton rb12, @NonNull RadioButton rb13,
      @NonNull RadioButton rb21, @NonNull RadioButton rb22, @NonNull RadioButton rb23,
      @NonNull RadioButton rb31, @NonNull RadioButton rb32, @NonNull RadioButton rb33,
      @NonNull RadioButton rb41, @NonNull RadioButton rb42, @NonNull RadioButton rb43,
      @NonNull RadioGroup rg1, @NonNull RadioGroup rg2, @NonNull RadioGroup rg3,
      @NonNull RadioGroup rg4, @NonNull TextView rlHint, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvNum,
      @NonNull TextView tvQuxiao, @NonNull TextView tvTijiao) {
    this.rootView = rootView;
    this.et = et;
    this.rb11 = rb11;
    this.rb12 = rb12;
    this.rb13 = rb13;
    this.rb21 = rb21;
    this.rb22 = rb22;
    this.rb23 = rb23;
    this.rb31 = rb31;
    this.rb32 = rb32;
    this.rb33 = rb33;
    this.rb41 = rb41;
    this.rb42 = rb42;
    this.rb43 = rb43;
    this.rg1 = rg1;
    this.rg2 = rg2;
    this.rg3 = rg3;
    this.rg4 = rg4;
    this.rlHint = rlHint;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvNum = tvNum;
    this.tvQuxiao = tvQuxiao;
    this.tvTijiao = tvTijiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflated root gets no layout
   * params from a container and is not attached anywhere.
   */
  @NonNull
  public static DialogLiveEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent only supplies layout params during inflation, and attachment is done
   * separately below. If attachToParent is true, parent must not be null, since parent.addView is
   * then called on it.
   */
  @NonNull
  public static DialogLiveEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view and returning the parent instead of the
    // new root, so root is always the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.dialog_live_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated by other code. rootView must
   * be a LinearLayout whose descendants carry every id checked below.
   */
  @NonNull
  public static DialogLiveEvaluationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still names
    // the view that was not found. Lookups stop at the first miss, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.rb_1_1;
      RadioButton rb11 = ViewBindings.findChildViewById(rootView, id);
      if (rb11 == null) {
        break missingId;
      }

      // Worked case: if et and rb_1_1 resolve but rb_1_2 does not, the break at this check leaves
      // id equal to R.id.rb_1_2, and the message names rb_1_2.
      id = R.id.rb_1_2;
      RadioButton rb12 = ViewBindings.findChildViewById(rootView, id);
      if (rb12 == null) {
        break missingId;
      }

      id = R.id.rb_1_3;
      RadioButton rb13 = ViewBindings.findChildViewById(rootView, id);
      if (rb13 == null) {
        break missingId;
      }

      id = R.id.rb_2_1;
      RadioButton rb21 = ViewBindings.findChildViewById(rootView, id);
      if (rb21 == null) {
        break missingId;
      }

      id = R.id.rb_2_2;
      RadioButton rb22 = ViewBindings.findChildViewById(rootView, id);
      if (rb22 == null) {
        break missingId;
      }

      id = R.id.rb_2_3;
      RadioButton rb23 = ViewBindings.findChildViewById(rootView, id);
      if (rb23 == null) {
        break missingId;
      }

      id = R.id.rb_3_1;
      RadioButton rb31 = ViewBindings.findChildViewById(rootView, id);
      if (rb31 == null) {
        break missingId;
      }

      id = R.id.rb_3_2;
      RadioButton rb32 = ViewBindings.findChildViewById(rootView, id);
      if (rb32 == null) {
        break missingId;
      }

      id = R.id.rb_3_3;
      RadioButton rb33 = ViewBindings.findChildViewById(rootView, id);
      if (rb33 == null) {
        break missingId;
      }

      id = R.id.rb_4_1;
      RadioButton rb41 = ViewBindings.findChildViewById(rootView, id);
      if (rb41 == null) {
        break missingId;
      }

      id = R.id.rb_4_2;
      RadioButton rb42 = ViewBindings.findChildViewById(rootView, id);
      if (rb42 == null) {
        break missingId;
      }

      id = R.id.rb_4_3;
      RadioButton rb43 = ViewBindings.findChildViewById(rootView, id);
      if (rb43 == null) {
        break missingId;
      }

      id = R.id.rg_1;
      RadioGroup rg1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.rg_2;
      RadioGroup rg2 = ViewBindings.findChildViewById(rootView, id);
      if (rg2 == null) {
        break missingId;
      }

      id = R.id.rg_3;
      RadioGroup rg3 = ViewBindings.findChildViewById(rootView, id);
      if (rg3 == null) {
        break missingId;
      }

      id = R.id.rg_4;
      RadioGroup rg4 = ViewBindings.findChildViewById(rootView, id);
      if (rg4 == null) {
        break missingId;
      }

      id = R.id.rl_hint;
      TextView rlHint = ViewBindings.findChildViewById(rootView, id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      TextView tvQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvQuxiao == null) {
        break missingId;
      }

      id = R.id.tv_tijiao;
      TextView tvTijiao = ViewBindings.findChildViewById(rootView, id);
      if (tvTijiao == null) {
        break missingId;
      }

      return new DialogLiveEvaluationBinding((LinearLayout) rootView, et, rb11, rb12, rb13, rb21,
          rb22, rb23, rb31, rb32, rb33, rb41, rb42, rb43, rg1, rg2, rg3, rg4, rlHint, tv1, tv2, tv3,
          tv4, tvNum, tvQuxiao, tvTijiao);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so in the
    // case above the message ends in id/rb_1_2 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
