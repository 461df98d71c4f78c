/*
 * Binds R.layout.dialog_share_notes, rooted at a RelativeLayout, to typed references for twelve
 * child views: two ImageViews, eight TextViews, a nested RelativeLayout and a LinearLayout. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up all twelve ids in a
 * fixed order and constructs an instance only if every one is present; otherwise it throws with
 * the first missing id's name. The fields are final and assigned once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogShareNotesBinding implements ViewBinding {
  /**
   * The root RelativeLayout returned by getRoot, kept distinct from viewB, a second RelativeLayout
   * that bind finds under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEwm;

  @NonNull
  public final TextView tvBc;

  @NonNull
  public final TextView tvBiJi;

  @NonNull
  public final TextView tvKcMc;

  @NonNull
  public final TextView tvNiCheng;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvQuxiao;

  @NonNull
  public final TextView tvSpMc;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final RelativeLayout viewB;

  @NonNull
  public final LinearLayout viewShareImage;

  /**
   * Private, so every instance comes from bind with all twelve views already confirmed non-null.
   */
  private DialogShareNotesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivEwm, @NonNull TextView tvBc, @NonNull TextView tvBiJi,
      @NonNull TextView tvKcMc, @NonNull TextView tvNiCheng, @NonNull TextView tvPyq,
      @NonNull TextView tvQuxiao, @NonNull TextView tvSpMc, @NonNull TextView tvWx,
      @NonNull RelativeLayout viewB, @NonNull LinearLayout viewShareImage) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivEwm = ivEwm;
    this.tvBc = tvBc;
    this.tvBiJi = tvBiJi;
    this.tvKcMc = tvKcMc;
    this.tvNiCheng = tvNiCheng;
    this.tvPyq = tvPyq;
    this.tvQuxiao = tvQuxiao;
    this.tvSpMc = tvSpMc;
    this.tvWx = tvWx;
    this.viewB = viewB;
    this.viewShareImage = viewShareImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root rather than parent, while parent
    // still provides LayoutParams. addView then attaches it when asked, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_share_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if tv_quxiao is absent, the first seven lookups succeed and id holds
    // R.id.tv_quxiao when the block is left. tv_sp_mc, tv_wx, view_b and view_share_image are
    // never looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_ewm;
      ImageView ivEwm = ViewBindings.findChildViewById(rootView, id);
      if (ivEwm == null) {
        break missingId;
      }

      id = R.id.tv_bc;
      TextView tvBc = ViewBindings.findChildViewById(rootView, id);
      if (tvBc == null) {
        break missingId;
      }

      id = R.id.tv_bi_ji;
      TextView tvBiJi = ViewBindings.findChildViewById(rootView, id);
      if (tvBiJi == null) {
        break missingId;
      }

      id = R.id.tv_kc_mc;
      TextView tvKcMc = ViewBindings.findChildViewById(rootView, id);
      if (tvKcMc == null) {
        break missingId;
      }

      id = R.id.tv_ni_cheng;
      TextView tvNiCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvNiCheng == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      TextView tvPyq = ViewBindings.findChildViewById(rootView, id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      TextView tvQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvQuxiao == null) {
        break missingId;
      }

      id = R.id.tv_sp_mc;
      TextView tvSpMc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpMc == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.view_b;
      RelativeLayout viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }

      id = R.id.view_share_image;
      LinearLayout viewShareImage = ViewBindings.findChildViewById(rootView, id);
      if (viewShareImage == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the cast throws ClassCastException if the bound
      // view is not a RelativeLayout.
      return new DialogShareNotesBinding((RelativeLayout) rootView, ivBg, ivEwm, tvBc, tvBiJi,
          tvKcMc, tvNiCheng, tvPyq, tvQuxiao, tvSpMc, tvWx, viewB, viewShareImage);
    }
    // The message carries the full package:type/entry resource name rather than the raw integer,
    // which makes a mismatch between the layout and this binding easy to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
