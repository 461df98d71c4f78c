/*
 * Holds typed references to the views of the item_chapter_answer_dry layout so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind, which resolves each required child by ID and builds the immutable holder. bind can also be
 * called directly on a view inflated elsewhere. The root FrameLayout is exposed twice, as
 * getRoot() and as llBg.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

import skin.support.widget.SkinCompatTextView;

public final class ItemChapterAnswerDryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llBg;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvDeleted;

  @NonNull
  public final TextView tvDry;

  @NonNull
  public final SkinCompatTextView tvQuestionType;

  @NonNull
  public final SkinCompatTextView tvSource;

  private ItemChapterAnswerDryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llBg,
      @NonNull LinearLayout llLabel, @NonNull TextView tvDeleted, @NonNull TextView tvDry,
      @NonNull SkinCompatTextView tvQuestionType, @NonNull SkinCompatTextView tvSource) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llLabel = llLabel;
    this.tvDeleted = tvDeleted;
    this.tvDry = tvDry;
    this.tvQuestionType = tvQuestionType;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterAnswerDryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterAnswerDryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout params are built for that
    // container. attachToParent true requires a non-null parent, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.item_chapter_answer_dry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterAnswerDryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the llBg view. A root that is not a FrameLayout fails here with
      // ClassCastException before any child lookup runs.
      FrameLayout llBg = (FrameLayout) rootView;

      // Each step stores the ID before its lookup, so a break leaves id naming the first missing
      // child, and no later lookups run.
      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_deleted;
      TextView tvDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleted == null) {
        break missingId;
      }

      id = R.id.tv_dry;
      TextView tvDry = ViewBindings.findChildViewById(rootView, id);
      if (tvDry == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      SkinCompatTextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_source;
      SkinCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      return new ItemChapterAnswerDryBinding((FrameLayout) rootView, llBg, llLabel, tvDeleted,
          tvDry, tvQuestionType, tvSource);
    }
    // Reached only through a break; the resource name of the missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
