/*
 * Binds the item_subject_tablayout layout, whose LinearLayout root also serves as the rlKeMu field
 * and must contain a TabLayout and a TextView. The inflate overloads inflate the layout and hand
 * the result to bind. bind checks the two children in order and throws on the first one missing.
 * On success it returns an instance that holds final references to all of them.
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

import com.google.android.material.tabs.TabLayout;
import com.ralrovio.R;

public final class ItemSubjectTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlKeMu;

  @NonNull
  public final TabLayout tabLayoutSubject;

  @NonNull
  public final TextView tvQhKm;

  private ItemSubjectTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlKeMu, @NonNull TabLayout tabLayoutSubject,
      @NonNull TextView tvQhKm) {
    this.rootView = rootView;
    this.rlKeMu = rlKeMu;
    this.tabLayoutSubject = tabLayoutSubject;
    this.tvQhKm = tvQhKm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root instead of the parent. The
    // optional attach is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subject_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectTablayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so the root's own view is
      // obtained by a cast. A root that is not a LinearLayout throws ClassCastException before any
      // child lookup.
      LinearLayout rlKeMu = (LinearLayout) rootView;

      // Lookups run in this order, and id tracks the current one so the exception names the first
      // view that is missing.
      id = R.id.tabLayoutSubject;
      TabLayout tabLayoutSubject = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSubject == null) {
        break missingId;
      }

      id = R.id.tv_qh_km;
      TextView tvQhKm = ViewBindings.findChildViewById(rootView, id);
      if (tvQhKm == null) {
        break missingId;
      }

      // rootView and rlKeMu are the same object, so changes made through either affect the same
      // view.
      return new ItemSubjectTablayoutBinding((LinearLayout) rootView, rlKeMu, tabLayoutSubject,
          tvQhKm);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
