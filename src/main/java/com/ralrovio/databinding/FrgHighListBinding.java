/*
 * Binds the frg_high_list layout to three required children of its LinearLayout root: another
 * LinearLayout, a RecyclerView and a TextView. inflate produces the root and calls bind. bind
 * checks each id in order and throws on the first one it cannot find, naming it in the message.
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
 * Binding for R.layout.frg_high_list.
 */
public final class FrgHighListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaiXu;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTiXing;

  /**
   * Only reachable from bind, so the three fields are never null.
   */
  private FrgHighListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPaiXu, @NonNull RecyclerView rv, @NonNull TextView tvTiXing) {
    this.rootView = rootView;
    this.llPaiXu = llPaiXu;
    this.rv = rv;
    this.tvTiXing = tvTiXing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHighListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, container, false) inflates with container's layout params but
   * leaves adding the view to the caller.
   */
  @NonNull
  public static FrgHighListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_high_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHighListBinding bind(@NonNull View rootView) {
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

      // Last check. A layout missing only tv_ti_xing passes the first two lookups and throws with
      // id/tv_ti_xing in the message.
      id = R.id.tv_ti_xing;
      TextView tvTiXing = ViewBindings.findChildViewById(rootView, id);
      if (tvTiXing == null) {
        break missingId;
      }

      // The cast assumes the frg_high_list root is a LinearLayout.
      return new FrgHighListBinding((LinearLayout) rootView, llPaiXu, rv, tvTiXing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
