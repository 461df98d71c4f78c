/*
 * Binds the item_course_catalogue layout: a LinearLayout root holding two images, a RecyclerView,
 * a text and a ConstraintLayout. inflate creates the tree and forwards it to bind. bind resolves
 * the five children in a fixed order and throws naming the first missing one, so every field of a
 * returned binding is set. The binding only finds the RecyclerView; it does not configure it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemCourseCatalogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGengXin;

  @NonNull
  public final ImageView ivJianTou;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final ConstraintLayout viewLevel1;

  private ItemCourseCatalogueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGengXin,
      @NonNull ImageView ivJianTou, @NonNull RecyclerView rv, @NonNull TextView tvMc,
      @NonNull ConstraintLayout viewLevel1) {
    this.rootView = rootView;
    this.ivGengXin = ivGengXin;
    this.ivJianTou = ivJianTou;
    this.rv = rv;
    this.tvMc = tvMc;
    this.viewLevel1 = viewLevel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_course_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCatalogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets each failed lookup break out with id still holding the ID that was
      // searched for.
      id = R.id.iv_geng_xin;
      ImageView ivGengXin = ViewBindings.findChildViewById(rootView, id);
      if (ivGengXin == null) {
        break missingId;
      }

      id = R.id.iv_jian_tou;
      ImageView ivJianTou = ViewBindings.findChildViewById(rootView, id);
      if (ivJianTou == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_mc;
      TextView tvMc = ViewBindings.findChildViewById(rootView, id);
      if (tvMc == null) {
        break missingId;
      }

      // view_level_1 is checked last, so it is reported only when the four earlier views are all
      // present.
      id = R.id.view_level_1;
      ConstraintLayout viewLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1 == null) {
        break missingId;
      }

      return new ItemCourseCatalogueBinding((LinearLayout) rootView, ivGengXin, ivJianTou, rv,
          tvMc, viewLevel1);
    }
    // Reached only after a break; the int ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
