/*
 * Binds the dialog_my_wrong_settings layout to a CheckBox and a RelativeLayout under a
 * LinearLayout root. Inflation and binding share one path: each inflate overload inflates the
 * layout and passes its root to bind. bind checks both ids and only then constructs the binding.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogMyWrongSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are public and final, and the binding keeps no other state. Reading the check
   * state or adding listeners is done directly on these views.
   */
  @NonNull
  public final CheckBox cbRemoveWrong;

  @NonNull
  public final RelativeLayout rlRemoveWrong;

  /**
   * Private, so instances come only from bind, after both lookups have found a view.
   */
  private DialogMyWrongSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRemoveWrong, @NonNull RelativeLayout rlRemoveWrong) {
    this.rootView = rootView;
    this.cbRemoveWrong = cbRemoveWrong;
    this.rlRemoveWrong = rlRemoveWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyWrongSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyWrongSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_wrong_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyWrongSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_remove_wrong;
      CheckBox cbRemoveWrong = ViewBindings.findChildViewById(rootView, id);
      if (cbRemoveWrong == null) {
        break missingId;
      }

      id = R.id.rl_remove_wrong;
      RelativeLayout rlRemoveWrong = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveWrong == null) {
        break missingId;
      }

      // Reached only when cb_remove_wrong and rl_remove_wrong both resolved. The root must itself
      // be a LinearLayout, or this cast throws.
      return new DialogMyWrongSettingsBinding((LinearLayout) rootView, cbRemoveWrong,
          rlRemoveWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
