/*
 * Binds the item_choose_books layout, whose root is a single RadioButton with no bound children.
 * inflate creates it and bind casts it, exposing the same button as getRoot() and as rb.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrovio.R;

public final class ItemChooseBooksBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rb;

  private ItemChooseBooksBinding(@NonNull RadioButton rootView, @NonNull RadioButton rb) {
    this.rootView = rootView;
    this.rb = rb;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBooksBinding bind(@NonNull View rootView) {
    // A null root throws at once with the message rootView. No children are looked up, so there is
    // no missing-ID path here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rb and rootView are the same object, so state set through either one is seen through both.
    RadioButton rb = (RadioButton) rootView;

    return new ItemChooseBooksBinding((RadioButton) rootView, rb);
  }
}
