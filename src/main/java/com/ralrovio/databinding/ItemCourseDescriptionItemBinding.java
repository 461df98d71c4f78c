/*
 * Binds the item_course_description_item layout, a RelativeLayout root holding a
 * ColorfulRingProgressView, a nested RelativeLayout and four TextViews. inflate builds the tree
 * and passes the root to bind, which resolves all six children by ID in a fixed order. A binding
 * is returned only when every child is found. Otherwise bind throws, naming the first ID that was
 * absent.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.progress.ColorfulRingProgressView;

public final class ItemCourseDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as the app's own progress widget, so the view under R.id.progress must be
   * that class. The generic result of findChildViewById is cast to it when assigned in bind.
   */
  @NonNull
  public final ColorfulRingProgressView progress;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShiCahng;

  @NonNull
  public final TextView tvWanBoLv;

  @NonNull
  public final TextView tvYiKan;

  private ItemCourseDescriptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorfulRingProgressView progress, @NonNull RelativeLayout rl,
      @NonNull TextView tvMc, @NonNull TextView tvShiCahng, @NonNull TextView tvWanBoLv,
      @NonNull TextView tvYiKan) {
    this.rootView = rootView;
    this.progress = progress;
    this.rl = rl;
    this.tvMc = tvMc;
    this.tvShiCahng = tvShiCahng;
    this.tvWanBoLv = tvWanBoLv;
    this.tvYiKan = tvYiKan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even when not attaching. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_course_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDescriptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is progress, rl, tv_mc, tv_shi_cahng, tv_wan_bo_lv, tv_yi_kan. id always holds
      // the ID being searched, so a break reports it.
      id = R.id.progress;
      ColorfulRingProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_shi_cahng;
      TextView tvShiCahng = ViewBindings.findChildViewById(rootView, id);
      if (tvShiCahng == null) {
        break missingId;
      }

      id = R.id.tv_wan_bo_lv;
      TextView tvWanBoLv = ViewBindings.findChildViewById(rootView, id);
      if (tvWanBoLv == null) {
        break missingId;
      }

      id = R.id.tv_yi_kan;
      TextView tvYiKan = ViewBindings.findChildViewById(rootView, id);
      if (tvYiKan == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ItemCourseDescriptionItemBinding((RelativeLayout) rootView, progress, rl, tvMc,
          tvShiCahng, tvWanBoLv, tvYiKan);
    }
    // Only a break from the block reaches here; the missing ID's resource name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
