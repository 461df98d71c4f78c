/*
 * Binds the item_recycling_records_list layout, whose ConstraintLayout root holds an image view, a
 * ChapterAnswerDryView and two text views. Both inflate methods end in bind. bind looks up the
 * four child ids in order and throws a NullPointerException naming the first one that is missing.
 * Unlike the other fields, llBg is not looked up at all: it is the root view itself.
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

public final class ItemRecyclingRecordsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivXuanZe;

  /**
   * Refers to the same object as rootView, so any change made through llBg, such as its
   * background, applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final ChapterAnswerDryView llDry;

  @NonNull
  public final TextView tvLianXi;

  @NonNull
  public final TextView tvShiJian;

  private ItemRecyclingRecordsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivXuanZe, @NonNull ConstraintLayout llBg,
      @NonNull ChapterAnswerDryView llDry, @NonNull TextView tvLianXi, @NonNull TextView tvShiJian) {
    this.rootView = rootView;
    this.ivXuanZe = ivXuanZe;
    this.llBg = llBg;
    this.llDry = llDry;
    this.tvLianXi = tvLianXi;
    this.tvShiJian = tvShiJian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclingRecordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclingRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_recycling_records_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclingRecordsListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_xuan_ze;
      ImageView ivXuanZe = ViewBindings.findChildViewById(rootView, id);
      if (ivXuanZe == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root itself is used as llBg. This cast, like the
      // one in the constructor call below, throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.ll_dry;
      // findChildViewById returns the view under the expected type without checking it. A view
      // with id ll_dry of another class therefore fails at this assignment with
      // ClassCastException, not with the missing-view message.
      ChapterAnswerDryView llDry = ViewBindings.findChildViewById(rootView, id);
      if (llDry == null) {
        break missingId;
      }

      id = R.id.tv_lian_xi;
      TextView tvLianXi = ViewBindings.findChildViewById(rootView, id);
      if (tvLianXi == null) {
        break missingId;
      }

      id = R.id.tv_shi_jian;
      TextView tvShiJian = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJian == null) {
        break missingId;
      }

      return new ItemRecyclingRecordsListBinding((ConstraintLayout) rootView, ivXuanZe, llBg, llDry,
          tvLianXi, tvShiJian);
    }
    // id still holds the id that failed. For example, if tv_lian_xi is absent, the message names
    // tv_lian_xi, and tv_shi_jian is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
