/*
 * Binds the item_print_wrong layout: a ConstraintLayout root holding an image, a
 * ChapterAnswerDryView and two text views. inflate creates the layout and passes the root to bind.
 * bind resolves the four children by id and wraps them in a binding with final fields, or throws
 * if one is absent.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.widgets.ChapterAnswerDryView;

public final class ItemPrintWrongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivXuanZe;

  /**
   * Typed as ChapterAnswerDryView; the lookup result is assigned to this type, so a view with id
   * ll_dry of another class causes a ClassCastException in bind.
   */
  @NonNull
  public final ChapterAnswerDryView llDry;

  @NonNull
  public final TextView tvDaYin;

  @NonNull
  public final TextView tvShiJian;

  private ItemPrintWrongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivXuanZe,
      @NonNull ChapterAnswerDryView llDry, @NonNull TextView tvDaYin, @NonNull TextView tvShiJian) {
    this.rootView = rootView;
    this.ivXuanZe = ivXuanZe;
    this.llDry = llDry;
    this.tvDaYin = tvDaYin;
    this.tvShiJian = tvShiJian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_print_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintWrongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is stored before its lookup so that a break carries the missing view's id out of the
    // block. The first absent view in the order iv_xuan_ze, ll_dry, tv_da_yin, tv_shi_jian is the
    // one named.
    missingId: {
      id = R.id.iv_xuan_ze;
      ImageView ivXuanZe = ViewBindings.findChildViewById(rootView, id);
      if (ivXuanZe == null) {
        break missingId;
      }

      id = R.id.ll_dry;
      ChapterAnswerDryView llDry = ViewBindings.findChildViewById(rootView, id);
      if (llDry == null) {
        break missingId;
      }

      id = R.id.tv_da_yin;
      TextView tvDaYin = ViewBindings.findChildViewById(rootView, id);
      if (tvDaYin == null) {
        break missingId;
      }

      id = R.id.tv_shi_jian;
      TextView tvShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJian == null) {
        break missingId;
      }

      return new ItemPrintWrongBinding((ConstraintLayout) rootView, ivXuanZe, llDry, tvDaYin,
          tvShiJian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
