/*
 * Binds the activity_cached_list layout to nine typed child fields plus its LinearLayout root. The
 * layout can be inflated here or supplied by the caller. Inflation always leads into bind, which
 * looks up each required view below the root in a fixed order. bind builds the object only when
 * every view is present and otherwise throws, naming the first missing id. The view fields and
 * lookup order match the handout-list binding, and only the layout resource differs.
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

public final class ActivityCachedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMuLu;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final SwitchDirectoryView2 switchDirectoryView;

  @NonNull
  public final TextView tvChaKan;

  @NonNull
  public final TextView tvHasCache;

  @NonNull
  public final TextView tvQuanXuan;

  @NonNull
  public final TextView tvShanChu;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final RelativeLayout viewChaKan;

  /**
   * Only bind calls this, after each view has been checked for null.
   */
  private ActivityCachedListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMuLu,
      @NonNull RecyclerView rvProject, @NonNull SwitchDirectoryView2 switchDirectoryView,
      @NonNull TextView tvChaKan, @NonNull TextView tvHasCache, @NonNull TextView tvQuanXuan,
      @NonNull TextView tvShanChu, @NonNull RelativeLayout viewBottom,
      @NonNull RelativeLayout viewChaKan) {
    this.rootView = rootView;
    this.rvMuLu = rvMuLu;
    this.rvProject = rvProject;
    this.switchDirectoryView = switchDirectoryView;
    this.tvChaKan = tvChaKan;
    this.tvHasCache = tvHasCache;
    this.tvQuanXuan = tvQuanXuan;
    this.tvShanChu = tvShanChu;
    this.viewBottom = viewBottom;
    this.viewChaKan = viewChaKan;
  }

  /**
   * Returns the root that bind cast to LinearLayout when the binding was built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and without parent layout
   * params.
   */
  @NonNull
  public static ActivityCachedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCachedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs. The parent, if any,
    // only lends layout params until the root is added below.
    View root = inflater.inflate(R.layout.activity_cached_list, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCachedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because id is updated before each lookup, a break leaves it pointing at the missing view.
      // Only the first missing view in this order is reported.
      id = R.id.rv_mu_lu;
      RecyclerView rvMuLu = ViewBindings.findChildViewById(rootView, id);
      if (rvMuLu == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.switch_directory_view;
      SwitchDirectoryView2 switchDirectoryView = ViewBindings.findChildViewById(rootView, id);
      if (switchDirectoryView == null) {
        break missingId;
      }

      id = R.id.tv_cha_kan;
      TextView tvChaKan = ViewBindings.findChildViewById(rootView, id);
      if (tvChaKan == null) {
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

      id = R.id.tv_shan_chu;
      TextView tvShanChu = ViewBindings.findChildViewById(rootView, id);
      if (tvShanChu == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_cha_kan;
      RelativeLayout viewChaKan = ViewBindings.findChildViewById(rootView, id);
      if (viewChaKan == null) {
        break missingId;
      }

      // All nine lookups succeeded. A root that is not a LinearLayout makes this cast throw
      // ClassCastException instead.
      return new ActivityCachedListBinding((LinearLayout) rootView, rvMuLu, rvProject,
          switchDirectoryView, tvChaKan, tvHasCache, tvQuanXuan, tvShanChu, viewBottom, viewChaKan);
    }
    // Converts the numeric id into its resource name, such as one ending in id/tv_shan_chu, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
