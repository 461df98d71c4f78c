/*
 * Binds activity_notifycation: a LinearLayout root with five TextViews whose names begin tvDot and
 * five LinearLayouts whose names begin view, each TextView sharing a suffix with one LinearLayout.
 * bind resolves all ten IDs, every TextView before every LinearLayout, and constructs the binding
 * only after the tenth lookup succeeds; inflate creates the tree first. The fields are final and
 * set once in the private constructor, so a binding points at the same view objects for its whole
 * life.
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

public final class ActivityNotifycationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDotDd;

  @NonNull
  public final TextView tvDotKc;

  @NonNull
  public final TextView tvDotXt;

  @NonNull
  public final TextView tvDotZb;

  @NonNull
  public final TextView tvDotZh;

  @NonNull
  public final LinearLayout viewDd;

  @NonNull
  public final LinearLayout viewKc;

  @NonNull
  public final LinearLayout viewXt;

  @NonNull
  public final LinearLayout viewZb;

  @NonNull
  public final LinearLayout viewZh;

  /**
   * Takes the ten children in the same order bind finds them. The call in bind must match this
   * parameter list exactly, because neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityNotifycationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDotDd,
      @NonNull TextView tvDotKc, @NonNull TextView tvDotXt, @NonNull TextView tvDotZb,
      @NonNull TextView tvDotZh, @NonNull LinearLayout viewDd, @NonNull LinearLayout viewKc,
      @NonNull LinearLayout viewXt, @NonNull LinearLayout viewZb, @NonNull LinearLayout viewZh) {
    this.rootView = rootView;
    this.tvDotDd = tvDotDd;
    this.tvDotKc = tvDotKc;
    this.tvDotXt = tvDotXt;
    this.tvDotZb = tvDotZb;
    this.tvDotZh = tvDotZh;
    this.viewDd = viewDd;
    this.viewKc = viewKc;
    this.viewXt = viewXt;
    this.viewZb = viewZb;
    this.viewZh = viewZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attachment is done by the addView below
    // and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifycation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifycationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, so a layout missing several IDs reports only the
    // earliest in this sequence. For example, with tv_dot_zb and view_kc both absent, the error
    // names tv_dot_zb, because its check comes fourth and view_kc's comes seventh.
    missingId: {
      id = R.id.tv_dot_dd;
      TextView tvDotDd = ViewBindings.findChildViewById(rootView, id);
      if (tvDotDd == null) {
        break missingId;
      }

      id = R.id.tv_dot_kc;
      TextView tvDotKc = ViewBindings.findChildViewById(rootView, id);
      if (tvDotKc == null) {
        break missingId;
      }

      id = R.id.tv_dot_xt;
      TextView tvDotXt = ViewBindings.findChildViewById(rootView, id);
      if (tvDotXt == null) {
        break missingId;
      }

      id = R.id.tv_dot_zb;
      TextView tvDotZb = ViewBindings.findChildViewById(rootView, id);
      if (tvDotZb == null) {
        break missingId;
      }

      id = R.id.tv_dot_zh;
      TextView tvDotZh = ViewBindings.findChildViewById(rootView, id);
      if (tvDotZh == null) {
        break missingId;
      }

      id = R.id.view_dd;
      LinearLayout viewDd = ViewBindings.findChildViewById(rootView, id);
      if (viewDd == null) {
        break missingId;
      }

      id = R.id.view_kc;
      LinearLayout viewKc = ViewBindings.findChildViewById(rootView, id);
      if (viewKc == null) {
        break missingId;
      }

      id = R.id.view_xt;
      LinearLayout viewXt = ViewBindings.findChildViewById(rootView, id);
      if (viewXt == null) {
        break missingId;
      }

      id = R.id.view_zb;
      LinearLayout viewZb = ViewBindings.findChildViewById(rootView, id);
      if (viewZb == null) {
        break missingId;
      }

      id = R.id.view_zh;
      LinearLayout viewZh = ViewBindings.findChildViewById(rootView, id);
      if (viewZh == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast directly and must be a LinearLayout.
      return new ActivityNotifycationBinding((LinearLayout) rootView, tvDotDd, tvDotKc, tvDotXt,
          tvDotZb, tvDotZh, viewDd, viewKc, viewXt, viewZb, viewZh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
