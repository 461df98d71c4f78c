/*
 * Binds the view_kc_wdkc layout, a LinearLayout root holding a RecyclerView, three TextViews and a
 * View, to typed final fields. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated root to bind; both routes end in bind, which resolves the
 * children in a fixed order and stops at the first one absent. The resulting binding exposes the
 * root twice, through getRoot and through viewKcWdkc.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ViewKcWdkcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWdkc;

  @NonNull
  public final TextView tvCkqb;

  @NonNull
  public final TextView tvKc;

  @NonNull
  public final TextView tvTingKe;

  /**
   * Refers to the same LinearLayout object as rootView, since bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout viewKcWdkc;

  @NonNull
  public final View viewLine;

  private ViewKcWdkcBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvWdkc,
      @NonNull TextView tvCkqb, @NonNull TextView tvKc, @NonNull TextView tvTingKe,
      @NonNull LinearLayout viewKcWdkc, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvWdkc = rvWdkc;
    this.tvCkqb = tvCkqb;
    this.tvKc = tvKc;
    this.tvTingKe = tvTingKe;
    this.viewKcWdkc = viewKcWdkc;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKcWdkcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKcWdkcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not the parent, which is what bind needs;
    // the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_kc_wdkc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKcWdkcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_wdkc;
      RecyclerView rvWdkc = ViewBindings.findChildViewById(rootView, id);
      if (rvWdkc == null) {
        break missingId;
      }

      id = R.id.tv_ckqb;
      TextView tvCkqb = ViewBindings.findChildViewById(rootView, id);
      if (tvCkqb == null) {
        break missingId;
      }

      id = R.id.tv_kc;
      TextView tvKc = ViewBindings.findChildViewById(rootView, id);
      if (tvKc == null) {
        break missingId;
      }

      id = R.id.tv_ting_ke;
      TextView tvTingKe = ViewBindings.findChildViewById(rootView, id);
      if (tvTingKe == null) {
        break missingId;
      }

      // This field is taken from the root itself rather than looked up; a root that is not a
      // LinearLayout throws ClassCastException here, before view_line is even checked.
      LinearLayout viewKcWdkc = (LinearLayout) rootView;

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewKcWdkcBinding((LinearLayout) rootView, rvWdkc, tvCkqb, tvKc, tvTingKe,
          viewKcWdkc, viewLine);
    }
    // id still holds the id whose lookup failed, giving a message such as "Missing required view
    // with ID: com.ralrovio:id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
