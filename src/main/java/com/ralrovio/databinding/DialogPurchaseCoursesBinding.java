/*
 * Binds the layout R.layout.dialog_purchase_courses to typed references: fourteen child views plus
 * the NestedScrollView at its root. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required id in a fixed order and constructs an instance only when
 * all are found; otherwise it throws, naming the first missing id. The fields are final and set
 * once, so callers read them directly instead of repeating view lookups.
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

public final class DialogPurchaseCoursesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the supplied view to NestedScrollView, so a root of
   * another type fails with ClassCastException, and only after all child lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvJiaGe;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvShu;

  @NonNull
  public final TextView tvXzkm;

  @NonNull
  public final TextView tvZp;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final LinearLayout viewShu;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogPurchaseCoursesBinding(@NonNull NestedScrollView rootView, @NonNull ImageView iv,
      @NonNull ImageView ivGb, @NonNull RecyclerView rv, @NonNull TextView tvBuy,
      @NonNull TextView tvJiaGe, @NonNull TextView tvKeMu, @NonNull TextView tvMc,
      @NonNull TextView tvShu, @NonNull TextView tvXzkm, @NonNull TextView tvZp,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull LinearLayout viewShu) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivGb = ivGb;
    this.rv = rv;
    this.tvBuy = tvBuy;
    this.tvJiaGe = tvJiaGe;
    this.tvKeMu = tvKeMu;
    this.tvMc = tvMc;
    this.tvShu = tvShu;
    this.tvXzkm = tvXzkm;
    this.tvZp = tvZp;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewShu = viewShu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and bind needs
    // that root; parent still supplies LayoutParams. Attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_purchase_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseCoursesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, if tv_buy is absent, the lookups for iv, iv_gb and rv succeed, id is left at
    // R.id.tv_buy, and the ten ids after it are never checked.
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

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups found a view. Adding a view means extending the
      // lookups, the constructor parameters and this argument list together, keeping their order
      // aligned.
      return new DialogPurchaseCoursesBinding((NestedScrollView) rootView, iv, ivGb, rv, tvBuy,
          tvJiaGe, tvKeMu, tvMc, tvShu, tvXzkm, tvZp, viewLine, viewLine1, viewLine2, viewShu);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
