/*
 * Binds R.layout.dialog_select_date to typed references: a LinearLayout root, a DateWheelLayout
 * from the wheelpicker library, an ImageView, two RadioButtons, a RadioGroup and a TextView.
 * inflate builds the tree and hands its root to bind. bind resolves all six ids in order and
 * returns an instance only when none is missing. The fields are final and set once by the private
 * constructor.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.ralrovio.R;

public final class DialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateWheelLayout dateWheelLayout;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvSubmit;

  private DialogSelectDateBinding(@NonNull LinearLayout rootView,
      @NonNull DateWheelLayout dateWheelLayout, @NonNull ImageView ivGb, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioGroup rg, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.dateWheelLayout = dateWheelLayout;
    this.ivGb = ivGb;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's layout_ attributes get no LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating with false, so the returned view is always
    // the layout root that bind receives. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if rb_2 is missing, dateWheelLayout, iv_gb and rb_1 are found first, id is left
    // at R.id.rb_2, and rg and tv_submit are never checked.
    missingId: {
      id = R.id.dateWheelLayout;
      DateWheelLayout dateWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelLayout == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new DialogSelectDateBinding((LinearLayout) rootView, dateWheelLayout, ivGb, rb1, rb2,
          rg, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
