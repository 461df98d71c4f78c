/*
 * Binds the dialog_live_more layout to three RelativeLayouts and one plain View, all required,
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves the four ids in
 * order and builds the binding only when all of them exist. Otherwise it throws, naming the first
 * missing id.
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

import com.ralrovio.R;

public final class DialogLiveMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout viewGg;

  @NonNull
  public final RelativeLayout viewSl;

  /**
   * Typed as plain View, so any view class may carry the id view_sl_dot, and its assignment in
   * bind cannot fail a cast.
   */
  @NonNull
  public final View viewSlDot;

  @NonNull
  public final RelativeLayout viewXq;

  private DialogLiveMoreBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout viewGg,
      @NonNull RelativeLayout viewSl, @NonNull View viewSlDot, @NonNull RelativeLayout viewXq) {
    this.rootView = rootView;
    this.viewGg = viewGg;
    this.viewSl = viewSl;
    this.viewSlDot = viewSlDot;
    this.viewXq = viewXq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's top view. The addView below attaches
    // it only on request and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.dialog_live_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The order of lookups decides which id is reported. If both view_sl and view_xq are absent,
    // the break happens at view_sl, and only that name appears in the message.
    missingId: {
      id = R.id.view_gg;
      RelativeLayout viewGg = ViewBindings.findChildViewById(rootView, id);
      if (viewGg == null) {
        break missingId;
      }

      id = R.id.view_sl;
      RelativeLayout viewSl = ViewBindings.findChildViewById(rootView, id);
      if (viewSl == null) {
        break missingId;
      }

      id = R.id.view_sl_dot;
      View viewSlDot = ViewBindings.findChildViewById(rootView, id);
      if (viewSlDot == null) {
        break missingId;
      }

      id = R.id.view_xq;
      RelativeLayout viewXq = ViewBindings.findChildViewById(rootView, id);
      if (viewXq == null) {
        break missingId;
      }

      return new DialogLiveMoreBinding((LinearLayout) rootView, viewGg, viewSl, viewSlDot, viewXq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
