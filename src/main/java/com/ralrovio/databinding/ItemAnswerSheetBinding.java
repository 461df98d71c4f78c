/*
 * Binds the answer-sheet cell, a ConstraintLayout root with one image view and one text view, to
 * typed fields. Either inflate method inflates item_answer_sheet and passes the root to bind. bind
 * requires both children and throws naming the first one it cannot find.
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

public final class ItemAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoHu;

  @NonNull
  public final TextView tv;

  private ItemAnswerSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMoHu,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivMoHu = ivMoHu;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the cell's own root is returned; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerSheetBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text view, so if iv_mo_hu is missing id stays
    // R.id.iv_mo_hu and tv is never searched for.
    missingId: {
      id = R.id.iv_mo_hu;
      ImageView ivMoHu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoHu == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemAnswerSheetBinding((ConstraintLayout) rootView, ivMoHu, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
