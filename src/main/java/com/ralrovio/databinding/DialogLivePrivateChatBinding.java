/*
 * Binds the dialog_live_private_chat layout, which embeds a ChatLayout from the chat UI library
 * alongside an ImageView and a title TextView under a LinearLayout root. The inflate overloads
 * create the tree and hand it to bind. bind resolves three ids in order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.ralrovio.R;

public final class DialogLivePrivateChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under chat_layout is assigned to ChatLayout, so the layout must place that
   * library view, or a subclass of it, there.
   */
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final TextView tvTitle;

  private DialogLivePrivateChatBinding(@NonNull LinearLayout rootView,
      @NonNull ChatLayout chatLayout, @NonNull ImageView ivGb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.ivGb = ivGb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflation returns this layout's root rather than the parent.
    // Attachment happens afterward, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePrivateChatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLivePrivateChatBinding((LinearLayout) rootView, chatLayout, ivGb, tvTitle);
    }
    // Runs only after a break. id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
