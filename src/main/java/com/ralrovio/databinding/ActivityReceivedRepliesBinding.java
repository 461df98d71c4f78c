/*
 * Binds the activity_received_replies layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the tree and passes its root to bind, which resolves six required ids in order
 * and throws, naming the first one absent. The toolbar entry is a sub-layout: bind finds its root
 * view and wraps it in a nested ToolbarBinding instead of storing a plain view.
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

public final class ActivityReceivedRepliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaiXu;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds a separate binding object, not a view; the toolbar's own children are reached through
   * that binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvXiangMu;

  @NonNull
  public final TextView tvZhuangTai;

  private ActivityReceivedRepliesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPaiXu, @NonNull RecyclerView rv, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvKeMu, @NonNull TextView tvXiangMu, @NonNull TextView tvZhuangTai) {
    this.rootView = rootView;
    this.llPaiXu = llPaiXu;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvKeMu = tvKeMu;
    this.tvXiangMu = tvXiangMu;
    this.tvZhuangTai = tvZhuangTai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_received_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedRepliesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_pai_xu;
      LinearLayout llPaiXu = ViewBindings.findChildViewById(rootView, id);
      if (llPaiXu == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the sub-layout's root is needed here; typed access
      // comes from ToolbarBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarBinding.bind propagates straight out of this method and
      // is not reported through the missing-id message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_ke_mu;
      TextView tvKeMu = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMu == null) {
        break missingId;
      }

      id = R.id.tv_xiang_mu;
      TextView tvXiangMu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangMu == null) {
        break missingId;
      }

      id = R.id.tv_zhuang_tai;
      TextView tvZhuangTai = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuangTai == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after all six
      // lookups have passed.
      return new ActivityReceivedRepliesBinding((LinearLayout) rootView, llPaiXu, rv,
          binding_toolbar, tvKeMu, tvXiangMu, tvZhuangTai);
    }
    // Example: with tv_xiang_mu absent but the three earlier ids present, id still equals
    // R.id.tv_xiang_mu here, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
