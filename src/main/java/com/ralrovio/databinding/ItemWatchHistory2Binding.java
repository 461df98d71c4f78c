/*
 * Binds the item_watch_history2 layout, a LinearLayout root with five TextViews and one plain
 * View, all required. The inflate overloads inflate the layout and pass its root to bind. bind can
 * also wrap a root inflated elsewhere. It checks the six children by id in a fixed order and
 * throws a NullPointerException naming the first absent one. On success the returned instance
 * exposes each view through a final field.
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

public final class ItemWatchHistory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJiXu;

  @NonNull
  public final TextView tvJinDu;

  @NonNull
  public final TextView tvKe;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShiJian;

  @NonNull
  public final View viewLine;

  private ItemWatchHistory2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvJiXu,
      @NonNull TextView tvJinDu, @NonNull TextView tvKe, @NonNull TextView tvMc,
      @NonNull TextView tvShiJian, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvJiXu = tvJiXu;
    this.tvJinDu = tvJinDu;
    this.tvKe = tvKe;
    this.tvMc = tvMc;
    this.tvShiJian = tvShiJian;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root, not the parent, which bind requires. With
    // attachToParent true, addView is called on the parent, so it must be non-null.
    View root = inflater.inflate(R.layout.item_watch_history2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchHistory2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id always holds the id being tried, so the exception reports the first one that is
      // missing. For example, if tv_ji_xu and tv_jin_du exist but tv_ke does not, the message
      // names tv_ke.
      id = R.id.tv_ji_xu;
      TextView tvJiXu = ViewBindings.findChildViewById(rootView, id);
      if (tvJiXu == null) {
        break missingId;
      }

      id = R.id.tv_jin_du;
      TextView tvJinDu = ViewBindings.findChildViewById(rootView, id);
      if (tvJinDu == null) {
        break missingId;
      }

      id = R.id.tv_ke;
      TextView tvKe = ViewBindings.findChildViewById(rootView, id);
      if (tvKe == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_shi_jian;
      TextView tvShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJian == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as plain View, so a view of any class with this id satisfies the lookup.
      // Only its absence stops the bind.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all six children are found. A root of another type
      // throws ClassCastException here.
      return new ItemWatchHistory2Binding((LinearLayout) rootView, tvJiXu, tvJinDu, tvKe, tvMc,
          tvShiJian, viewLine);
    }
    // getResourceName gives the readable name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
