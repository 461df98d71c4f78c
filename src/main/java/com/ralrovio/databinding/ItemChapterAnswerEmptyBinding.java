/*
 * Wraps the item_chapter_answer_empty layout, whose root LinearLayout is the only view it exposes.
 * inflate creates the layout and hands it to bind, which checks and casts the root.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrovio.R;

public final class ItemChapterAnswerEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChapterAnswerEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterAnswerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterAnswerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter_answer_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterAnswerEmptyBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView instead of failing later. A root that is
    // not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChapterAnswerEmptyBinding((LinearLayout) rootView);
  }
}
