/*
 * Binds the dialog_permissions layout: one LinearLayout root plus two LinearLayout and two
 * TextView children, all required. The inflate overloads build the view tree and pass its root to
 * bind, and a view inflated elsewhere can be passed to bind directly. bind resolves the four ids
 * in a fixed order and either returns a fully filled binding or throws naming the missing id.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCunchu;

  @NonNull
  public final LinearLayout llXiangji;

  @NonNull
  public final TextView tvQuxiao;

  @NonNull
  public final TextView tvShouquan;

  private DialogPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCunchu, @NonNull LinearLayout llXiangji,
      @NonNull TextView tvQuxiao, @NonNull TextView tvShouquan) {
    this.rootView = rootView;
    this.llCunchu = llCunchu;
    this.llXiangji = llXiangji;
    this.tvQuxiao = tvQuxiao;
    this.tvShouquan = tvShouquan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it holds exactly the id that was not
    // found. The lookups stop at the first miss.
    int id;
    missingId: {
      id = R.id.ll_cunchu;
      LinearLayout llCunchu = ViewBindings.findChildViewById(rootView, id);
      if (llCunchu == null) {
        break missingId;
      }

      id = R.id.ll_xiangji;
      LinearLayout llXiangji = ViewBindings.findChildViewById(rootView, id);
      if (llXiangji == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      TextView tvQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvQuxiao == null) {
        break missingId;
      }

      id = R.id.tv_shouquan;
      TextView tvShouquan = ViewBindings.findChildViewById(rootView, id);
      if (tvShouquan == null) {
        break missingId;
      }

      return new DialogPermissionsBinding((LinearLayout) rootView, llCunchu, llXiangji, tvQuxiao,
          tvShouquan);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_shouquan produces a
    // message that ends in id/tv_shouquan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
