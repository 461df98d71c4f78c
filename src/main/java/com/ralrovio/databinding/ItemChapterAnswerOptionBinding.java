/*
 * Binds the item_chapter_answer_option layout. inflate builds the view tree, and bind collects the
 * image, the two option texts and the root, throwing as soon as any required child is absent. The
 * root RelativeLayout is returned by getRoot() and is also held as rlBg.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ItemChapterAnswerOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionContent;

  private ItemChapterAnswerOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRight, @NonNull RelativeLayout rlBg, @NonNull TextView tvOption,
      @NonNull TextView tvOptionContent) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.rlBg = rlBg;
    this.tvOption = tvOption;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterAnswerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterAnswerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, but the view is not attached yet. Attaching happens
    // only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_chapter_answer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterAnswerOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ID lookups run in the order iv_right, tv_option, tv_option_content. id is set before each
      // one, so the exception names the first one absent.
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // rlBg is the root itself, cast without a lookup, so it can never be the missing view
      // reported below.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      TextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      return new ItemChapterAnswerOptionBinding((RelativeLayout) rootView, ivRight, rlBg, tvOption,
          tvOptionContent);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
