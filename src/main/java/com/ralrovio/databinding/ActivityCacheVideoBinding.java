/*
 * Exposes the views of the activity_cache_video layout as typed, non-null fields, including a
 * RecyclerView and a project widget. inflate creates the tree without attaching it through the
 * inflater and then calls bind. bind searches for each id in a fixed order, keeping each found
 * view in a local. Only when all are present does it call the private constructor; otherwise it
 * throws with the resource name of the first id it could not find. The root must be a LinearLayout
 * for the final cast.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.SwitchDirectoryView2;

public final class ActivityCacheVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * A project widget class; bind requires it under switch_directory_view just as it requires the
   * platform views.
   */
  @NonNull
  public final SwitchDirectoryView2 switchDirectoryView;

  @NonNull
  public final TextView tvChaKan;

  @NonNull
  public final TextView tvChaKan2;

  @NonNull
  public final TextView tvHasCache;

  @NonNull
  public final TextView tvQuanXuan;

  @NonNull
  public final TextView tvXiaZai;

  /**
   * Typed RelativeLayout despite the view prefix. bind assigns it from a RelativeLayout local, so
   * the layout must use that class under this id.
   */
  @NonNull
  public final RelativeLayout viewBianJi;

  @NonNull
  public final RelativeLayout viewChaKan;

  /**
   * Private, so instances come only from bind, once all nine child lookups have succeeded.
   */
  private ActivityCacheVideoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SwitchDirectoryView2 switchDirectoryView, @NonNull TextView tvChaKan,
      @NonNull TextView tvChaKan2, @NonNull TextView tvHasCache, @NonNull TextView tvQuanXuan,
      @NonNull TextView tvXiaZai, @NonNull RelativeLayout viewBianJi,
      @NonNull RelativeLayout viewChaKan) {
    this.rootView = rootView;
    this.rv = rv;
    this.switchDirectoryView = switchDirectoryView;
    this.tvChaKan = tvChaKan;
    this.tvChaKan2 = tvChaKan2;
    this.tvHasCache = tvHasCache;
    this.tvQuanXuan = tvQuanXuan;
    this.tvXiaZai = tvXiaZai;
    this.viewBianJi = viewBianJi;
    this.viewChaKan = viewChaKan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so it is the view to place on screen or
    // attach.
    return rootView;
  }

  @NonNull
  public static ActivityCacheVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so inflate returns the layout root. With attachToParent
    // true, the parent must be non-null because addView is called on it.
    @NonNull View root = inflater.inflate(R.layout.activity_cache_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that is already inflated. The first missing id stops the method, so
   * later ids are not examined.
   */
  @NonNull
  public static ActivityCacheVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and success returns from
    // inside the block.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.switch_directory_view;
      // The generic lookup is cast to the widget type on assignment, so another class under
      // switch_directory_view would throw a ClassCastException here.
      SwitchDirectoryView2 switchDirectoryView = ViewBindings.findChildViewById(rootView, id);
      if (switchDirectoryView == null) {
        break missingId;
      }

      id = R.id.tv_cha_kan;
      TextView tvChaKan = ViewBindings.findChildViewById(rootView, id);
      if (tvChaKan == null) {
        break missingId;
      }

      // tv_cha_kan_2 is its own required id, checked right after tv_cha_kan.
      id = R.id.tv_cha_kan_2;
      TextView tvChaKan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChaKan2 == null) {
        break missingId;
      }

      id = R.id.tv_has_cache;
      TextView tvHasCache = ViewBindings.findChildViewById(rootView, id);
      if (tvHasCache == null) {
        break missingId;
      }

      id = R.id.tv_quan_xuan;
      TextView tvQuanXuan = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanXuan == null) {
        break missingId;
      }

      id = R.id.tv_xia_zai;
      TextView tvXiaZai = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaZai == null) {
        break missingId;
      }

      id = R.id.view_bian_ji;
      RelativeLayout viewBianJi = ViewBindings.findChildViewById(rootView, id);
      if (viewBianJi == null) {
        break missingId;
      }

      // Final lookup; after it, every local is known to be non-null.
      id = R.id.view_cha_kan;
      RelativeLayout viewChaKan = ViewBindings.findChildViewById(rootView, id);
      if (viewChaKan == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws a ClassCastException
      // otherwise.
      return new ActivityCacheVideoBinding((LinearLayout) rootView, rv, switchDirectoryView,
          tvChaKan, tvChaKan2, tvHasCache, tvQuanXuan, tvXiaZai, viewBianJi, viewChaKan);
    }
    // id holds whichever lookup broke out. If only view_cha_kan were absent, id would be
    // R.id.view_cha_kan, and its full resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
