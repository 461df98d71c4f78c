/*
 * Binds the view_switch_directory2 layout, a ConstraintLayout root holding two TextViews, to typed
 * final fields. Both inflate overloads inflate the layout and pass its root to bind, which finds
 * tv_ml_pian and then tv_ml_qie_huan and builds the binding only if both exist; the root is
 * exposed both through getRoot and through viewMl.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ViewSwitchDirectory2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMlPian;

  @NonNull
  public final TextView tvMlQieHuan;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout viewMl;

  private ViewSwitchDirectory2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMlPian, @NonNull TextView tvMlQieHuan,
      @NonNull ConstraintLayout viewMl) {
    this.rootView = rootView;
    this.tvMlPian = tvMlPian;
    this.tvMlQieHuan = tvMlQieHuan;
    this.viewMl = viewMl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchDirectory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchDirectory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than the parent; attaching is
    // then done only when asked.
    View root = inflater.inflate(R.layout.view_switch_directory2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchDirectory2Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so if tv_ml_pian is found but tv_ml_qie_huan is not, the
    // exception names tv_ml_qie_huan.
    int id;
    missingId: {
      id = R.id.tv_ml_pian;
      TextView tvMlPian = ViewBindings.findChildViewById(rootView, id);
      if (tvMlPian == null) {
        break missingId;
      }

      id = R.id.tv_ml_qie_huan;
      TextView tvMlQieHuan = ViewBindings.findChildViewById(rootView, id);
      if (tvMlQieHuan == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout viewMl = (ConstraintLayout) rootView;

      return new ViewSwitchDirectory2Binding((ConstraintLayout) rootView, tvMlPian, tvMlQieHuan,
          viewMl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
