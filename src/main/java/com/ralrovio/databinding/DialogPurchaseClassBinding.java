/*
 * Binds the dialog_purchase_class layout: a NestedScrollView root with sixteen required children.
 * These are two ImageViews, two RecyclerViews, nine TextViews, two plain Views and one
 * LinearLayout. inflate creates the tree and passes its root to bind, and bind can also wrap a
 * view inflated elsewhere. bind resolves every id in a fixed order. It returns a binding only when
 * all sixteen are present, and otherwise throws NullPointerException naming the first missing id.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogPurchaseClassBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvNianXian;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvJiaGe;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvKqsm;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShu;

  @NonNull
  public final TextView tvXzkm;

  @NonNull
  public final TextView tvXznx;

  @NonNull
  public final TextView tvZp;

  /**
   * Typed as plain View, so any widget carrying view_line satisfies the lookup and its assignment
   * cannot fail.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final LinearLayout viewShu;

  /**
   * Nine TextView parameters run in a row with one type, so reordering arguments at the call in
   * bind would compile yet fill the wrong fields; this list and that call must match.
   */
  private DialogPurchaseClassBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv,
      @NonNull ImageView ivGb, @NonNull RecyclerView rv, @NonNull RecyclerView rvNianXian,
      @NonNull TextView tvBuy, @NonNull TextView tvJiaGe, @NonNull TextView tvKeMu,
      @NonNull TextView tvKqsm, @NonNull TextView tvMc, @NonNull TextView tvShu,
      @NonNull TextView tvXzkm, @NonNull TextView tvXznx, @NonNull TextView tvZp,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull LinearLayout viewShu) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivGb = ivGb;
    this.rv = rv;
    this.rvNianXian = rvNianXian;
    this.tvBuy = tvBuy;
    this.tvJiaGe = tvJiaGe;
    this.tvKeMu = tvKeMu;
    this.tvKqsm = tvKqsm;
    this.tvMc = tvMc;
    this.tvShu = tvShu;
    this.tvXzkm = tvXzkm;
    this.tvXznx = tvXznx;
    this.tvZp = tvZp;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewShu = viewShu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the NestedScrollView; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_purchase_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseClassBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read only after a break, so it always names the view that
    // was not found. Lookups stop at the first miss: if tv_mc and view_shu are both missing, the
    // message names tv_mc alone.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_nian_xian;
      RecyclerView rvNianXian = ViewBindings.findChildViewById(rootView, id);
      if (rvNianXian == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_jia_ge;
      TextView tvJiaGe = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaGe == null) {
        break missingId;
      }

      id = R.id.tv_ke_mu;
      TextView tvKeMu = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMu == null) {
        break missingId;
      }

      id = R.id.tv_kqsm;
      TextView tvKqsm = ViewBindings.findChildViewById(rootView, id);
      if (tvKqsm == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_shu;
      TextView tvShu = ViewBindings.findChildViewById(rootView, id);
      if (tvShu == null) {
        break missingId;
      }

      id = R.id.tv_xzkm;
      TextView tvXzkm = ViewBindings.findChildViewById(rootView, id);
      if (tvXzkm == null) {
        break missingId;
      }

      id = R.id.tv_xznx;
      TextView tvXznx = ViewBindings.findChildViewById(rootView, id);
      if (tvXznx == null) {
        break missingId;
      }

      id = R.id.tv_zp;
      TextView tvZp = ViewBindings.findChildViewById(rootView, id);
      if (tvZp == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The id is view_line_2 while the field is viewLine2.
      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_shu;
      LinearLayout viewShu = ViewBindings.findChildViewById(rootView, id);
      if (viewShu == null) {
        break missingId;
      }

      // Assumes a NestedScrollView root; another root type holding all sixteen ids throws
      // ClassCastException here.
      return new DialogPurchaseClassBinding((NestedScrollView) rootView, iv, ivGb, rv, rvNianXian,
          tvBuy, tvJiaGe, tvKeMu, tvKqsm, tvMc, tvShu, tvXzkm, tvXznx, tvZp, viewLine, viewLine2,
          viewShu);
    }
    // getResourceName gives package:type/entry form, so the message ends with something like
    // id/tv_zp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
