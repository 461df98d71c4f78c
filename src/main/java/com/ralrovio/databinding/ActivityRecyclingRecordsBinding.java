/*
 * Binds the activity_recycling_records layout, rooted at a LinearLayout, to typed fields through
 * the same inflate-then-bind path. bind checks each required id in order, wraps the toolbar
 * sub-layout in a ToolbarBinding, and throws with the first missing id's name. main is the root
 * view itself, so the same object is reachable both through getRoot and through the main field.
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

public final class ActivityRecyclingRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaiXu;

  /**
   * The same object as rootView. It is never searched for, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvSingle;

  private ActivityRecyclingRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPaiXu, @NonNull LinearLayout main, @NonNull RecyclerView rv,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAll, @NonNull TextView tvKeMu,
      @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.llPaiXu = llPaiXu;
    this.main = main;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvKeMu = tvKeMu;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recycling_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclingRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_pai_xu;
      LinearLayout llPaiXu = ViewBindings.findChildViewById(rootView, id);
      if (llPaiXu == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by lookup, since it is the root itself. A root that
      // is not a LinearLayout fails here with ClassCastException, not with the missing-id error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the nested binding before the remaining text lookups. An exception from
      // ToolbarBinding.bind propagates as-is instead of going through the missing-id path.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_ke_mu;
      TextView tvKeMu = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMu == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      // Casts rootView a second time, giving the same object already stored in main.
      return new ActivityRecyclingRecordsBinding((LinearLayout) rootView, llPaiXu, main, rv,
          binding_toolbar, tvAll, tvKeMu, tvSingle);
    }
    // Example: if tv_all and tv_ke_mu exist but tv_single does not, id is R.id.tv_single here, and
    // that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
