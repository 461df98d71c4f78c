/*
 * Wraps the frg_catalog2 layout, a ConstraintLayout holding ten required views: two RecyclerViews,
 * a SwitchDirectoryView2, four text views, an image and two containers. The two inflate overloads
 * produce the view tree and pass its root to bind. bind resolves each id in turn into a local and
 * hands all ten to the private constructor only once every one is found. Any missing id leaves the
 * labeled block and becomes a NullPointerException carrying that id's resource name, so a partly
 * bound object never exists.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.SwitchDirectoryView2;

public final class FrgCatalog2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGongJu;

  @NonNull
  public final RecyclerView rvMuLu;

  @NonNull
  public final RecyclerView rvProject;

  /**
   * This field is declared with the app's own widget type. The lookup's generic result is cast on
   * assignment, so the view under switch_directory_view must be a SwitchDirectoryView2 or a
   * subclass, or a ClassCastException follows.
   */
  @NonNull
  public final SwitchDirectoryView2 switchDirectoryView;

  @NonNull
  public final TextView tvBiJi;

  @NonNull
  public final TextView tvGongJu;

  @NonNull
  public final TextView tvHuanCun;

  @NonNull
  public final TextView tvShuaTi;

  @NonNull
  public final LinearLayout viewGongJu;

  @NonNull
  public final RelativeLayout viewGongJuKai;

  private FrgCatalog2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGongJu,
      @NonNull RecyclerView rvMuLu, @NonNull RecyclerView rvProject,
      @NonNull SwitchDirectoryView2 switchDirectoryView, @NonNull TextView tvBiJi,
      @NonNull TextView tvGongJu, @NonNull TextView tvHuanCun, @NonNull TextView tvShuaTi,
      @NonNull LinearLayout viewGongJu, @NonNull RelativeLayout viewGongJuKai) {
    this.rootView = rootView;
    this.ivGongJu = ivGongJu;
    this.rvMuLu = rvMuLu;
    this.rvProject = rvProject;
    this.switchDirectoryView = switchDirectoryView;
    this.tvBiJi = tvBiJi;
    this.tvGongJu = tvGongJu;
    this.tvHuanCun = tvHuanCun;
    this.tvShuaTi = tvShuaTi;
    this.viewGongJu = viewGongJu;
    this.viewGongJuKai = viewGongJuKai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCatalog2Binding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCatalog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent fails at the addView below, because this
    // inflater call never attaches anything itself.
    View root = inflater.inflate(R.layout.frg_catalog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCatalog2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // The order of the ten lookups decides which id is reported. With iv_gong_ju present but
    // rv_mu_lu and tv_bi_ji missing, id is R.id.rv_mu_lu at the break, and tv_bi_ji is never
    // looked up.
    missingId: {
      id = R.id.iv_gong_ju;
      ImageView ivGongJu = ViewBindings.findChildViewById(rootView, id);
      if (ivGongJu == null) {
        break missingId;
      }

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

      id = R.id.tv_bi_ji;
      TextView tvBiJi = ViewBindings.findChildViewById(rootView, id);
      if (tvBiJi == null) {
        break missingId;
      }

      id = R.id.tv_gong_ju;
      TextView tvGongJu = ViewBindings.findChildViewById(rootView, id);
      if (tvGongJu == null) {
        break missingId;
      }

      id = R.id.tv_huan_cun;
      TextView tvHuanCun = ViewBindings.findChildViewById(rootView, id);
      if (tvHuanCun == null) {
        break missingId;
      }

      id = R.id.tv_shua_ti;
      TextView tvShuaTi = ViewBindings.findChildViewById(rootView, id);
      if (tvShuaTi == null) {
        break missingId;
      }

      id = R.id.view_gong_ju;
      LinearLayout viewGongJu = ViewBindings.findChildViewById(rootView, id);
      if (viewGongJu == null) {
        break missingId;
      }

      id = R.id.view_gong_ju_kai;
      RelativeLayout viewGongJuKai = ViewBindings.findChildViewById(rootView, id);
      if (viewGongJuKai == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The constructor stores all ten references as given.
      return new FrgCatalog2Binding((ConstraintLayout) rootView, ivGongJu, rvMuLu, rvProject,
          switchDirectoryView, tvBiJi, tvGongJu, tvHuanCun, tvShuaTi, viewGongJu, viewGongJuKai);
    }
    // The message uses the resolved resource name rather than the bare integer id, so the failing
    // entry can be read from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
