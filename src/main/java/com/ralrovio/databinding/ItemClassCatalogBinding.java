/*
 * Binds the item_class_catalog layout, a LinearLayout root with two required TextViews, tvMc and
 * tvRight. inflate builds the tree and passes it to bind, which looks up each child by ID and
 * throws if one is absent. A returned binding therefore always has both references non-null.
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

public final class ItemClassCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvRight;

  private ItemClassCatalogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMc,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvMc = tvMc;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent with attaching off, so its layout params match the
    // container. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_class_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_mc is checked before tv_right, so if both are missing the exception names tv_mc.
      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemClassCatalogBinding((LinearLayout) rootView, tvMc, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
