/*
 * Binds the item_question_bank_list layout: a LinearLayout root holding an image, a RecyclerView,
 * three text views and a nested LinearLayout. inflate creates the views and passes the root to
 * bind. bind resolves all six children by id in a fixed order and throws on the first one it
 * cannot find. The RecyclerView is exposed as found; no adapter or layout manager is set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemQuestionBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Found by id like the other children; its adapter and contents are left to callers.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShangCi;

  /**
   * A LinearLayout found beneath the root by id, held apart from rootView.
   */
  @NonNull
  public final LinearLayout viewLevel1;

  private ItemQuestionBankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull RecyclerView rv, @NonNull TextView tvMc, @NonNull TextView tvNum,
      @NonNull TextView tvShangCi, @NonNull LinearLayout viewLevel1) {
    this.rootView = rootView;
    this.iv = iv;
    this.rv = rv;
    this.tvMc = tvMc;
    this.tvNum = tvNum;
    this.tvShangCi = tvShangCi;
    this.viewLevel1 = viewLevel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is added by addView only when asked; the parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_question_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With lookups in the order iv, rv, tv_mc, tv_num, tv_shang_ci, view_level_1, a layout missing
    // only tv_num breaks with id equal to tv_num.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_shang_ci;
      TextView tvShangCi = ViewBindings.findChildViewById(rootView, id);
      if (tvShangCi == null) {
        break missingId;
      }

      id = R.id.view_level_1;
      LinearLayout viewLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1 == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all six children were found.
      return new ItemQuestionBankListBinding((LinearLayout) rootView, iv, rv, tvMc, tvNum,
          tvShangCi, viewLevel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
