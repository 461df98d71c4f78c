/*
 * Wraps the answer-sheet header, a layout whose root is itself a single TextView, so bind needs no
 * child lookups. bind checks only that the view is non-null and is a TextView, and both stored
 * fields then refer to that one view.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrovio.R;

public final class ItemAnswerSheetHeadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemAnswerSheetHeadBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerSheetHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerSheetHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a TextView for bind to succeed; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_answer_sheet_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerSheetHeadBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path besides the cast; there are no child IDs that
    // could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // tv and rootView are the same object, so text set through tv appears on the view getRoot
    // returns. A root of any other type throws ClassCastException here.
    TextView tv = (TextView) rootView;

    return new ItemAnswerSheetHeadBinding((TextView) rootView, tv);
  }
}
