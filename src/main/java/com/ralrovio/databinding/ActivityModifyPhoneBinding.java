/*
 * Binds the activity_modify_phone layout, a LinearLayout root with three EditTexts, two nested
 * LinearLayouts and five TextViews, ten views in all. inflate produces the tree and delegates to
 * bind. bind walks the ten IDs in a fixed order and leaves the labeled block at the first null, so
 * one shared exit can report it. The fields are final and set only by the private constructor, so
 * a binding keeps the same view references for its whole life.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSjhXin;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final EditText etYzmXin;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvSjh;

  @NonNull
  public final TextView tvWancheng;

  @NonNull
  public final TextView tvXyb;

  @NonNull
  public final TextView tvYzh;

  @NonNull
  public final TextView tvYzhXin;

  /**
   * Arguments follow the same order as the lookups in bind, and each one has already been checked
   * for null.
   */
  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etSjhXin,
      @NonNull EditText etYzm, @NonNull EditText etYzmXin, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull TextView tvSjh, @NonNull TextView tvWancheng,
      @NonNull TextView tvXyb, @NonNull TextView tvYzh, @NonNull TextView tvYzhXin) {
    this.rootView = rootView;
    this.etSjhXin = etSjhXin;
    this.etYzm = etYzm;
    this.etYzmXin = etYzmXin;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.tvSjh = tvSjh;
    this.tvWancheng = tvWancheng;
    this.tvXyb = tvXyb;
    this.tvYzh = tvYzh;
    this.tvYzhXin = tvYzhXin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Otherwise it would return parent instead of
    // the layout root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // id is declared outside the block so its last value survives the break and can be read after
    // it.
    int id;
    missingId: {
      id = R.id.et_sjh_xin;
      EditText etSjhXin = ViewBindings.findChildViewById(rootView, id);
      if (etSjhXin == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      EditText etYzm = ViewBindings.findChildViewById(rootView, id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.et_yzm_xin;
      EditText etYzmXin = ViewBindings.findChildViewById(rootView, id);
      if (etYzmXin == null) {
        break missingId;
      }

      // ll_1 and ll_2 are required like the rest. A layout without either one makes bind throw
      // rather than leave ll1 or ll2 null.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.tv_sjh;
      TextView tvSjh = ViewBindings.findChildViewById(rootView, id);
      if (tvSjh == null) {
        break missingId;
      }

      id = R.id.tv_wancheng;
      TextView tvWancheng = ViewBindings.findChildViewById(rootView, id);
      if (tvWancheng == null) {
        break missingId;
      }

      id = R.id.tv_xyb;
      TextView tvXyb = ViewBindings.findChildViewById(rootView, id);
      if (tvXyb == null) {
        break missingId;
      }

      id = R.id.tv_yzh;
      TextView tvYzh = ViewBindings.findChildViewById(rootView, id);
      if (tvYzh == null) {
        break missingId;
      }

      id = R.id.tv_yzh_xin;
      TextView tvYzhXin = ViewBindings.findChildViewById(rootView, id);
      if (tvYzhXin == null) {
        break missingId;
      }

      return new ActivityModifyPhoneBinding((LinearLayout) rootView, etSjhXin, etYzm, etYzmXin,
          ll1, ll2, tvSjh, tvWancheng, tvXyb, tvYzh, tvYzhXin);
    }
    // getResourceName resolves the ID through the root's Resources. For an ID with no resource
    // entry it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
