/*
 * Collects the eight required views of activity_print_wrong, a RecyclerView plus seven TextViews,
 * under a LinearLayout root. Instances are created only by bind, which both inflate overloads call
 * after producing the root. bind walks the ids in sequence, updating one local id. It either
 * constructs the binding or raises an exception naming the first missing id. The resulting object
 * is immutable: its fields are final and assigned only in the private constructor.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

/**
 * Binding for R.layout.activity_print_wrong.
 */
public final class ActivityPrintWrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDyZt;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTzYm;

  /**
   * Assignments follow the parameter order. Because seven parameters are TextViews, the call in
   * bind must keep the same order or fields would point at the wrong views without any compile
   * error.
   */
  private ActivityPrintWrongBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull TextView tvAll, @NonNull TextView tvBack, @NonNull TextView tvDyZt, @NonNull TextView tvPage, @NonNull TextView tvPdf, @NonNull TextView tvRight, @NonNull TextView tvTzYm) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvAll = tvAll;
    this.tvBack = tvBack;
    this.tvDyZt = tvDyZt;
    this.tvPage = tvPage;
    this.tvPdf = tvPdf;
    this.tvRight = tvRight;
    this.tvTzYm = tvTzYm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly. With
   * false, parent may be null and is used only for layout params.
   */
  @NonNull
  public static ActivityPrintWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintWrongBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup. Each step overwrites it, so it always reflects the
    // lookup that broke out.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The ids checked so far are rv, tv_all and tv_back. A missing tv_dy_zt stops here with id
      // set to R.id.tv_dy_zt.
      id = R.id.tv_dy_zt;
      TextView tvDyZt = ViewBindings.findChildViewById(rootView, id);
      if (tvDyZt == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tz_ym;
      TextView tvTzYm = ViewBindings.findChildViewById(rootView, id);
      if (tvTzYm == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, so no constructor argument can be
      // null.
      return new ActivityPrintWrongBinding((LinearLayout) rootView, rv, tvAll, tvBack, tvDyZt, tvPage, tvPdf, tvRight, tvTzYm);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an unknown id; for an id
    // taken from R it yields the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
