/*
 * Inflates or binds the live screen layout and keeps typed references to its LinearLayout root and
 * thirteen required descendants, among them a chat view, a countdown view, a live player view and
 * a marquee text view. Inflation and binding are split: the inflate overloads only create the
 * tree, and bind resolves every child by id, in a fixed order, before the private constructor
 * runs. A single missing view aborts the whole bind, so callers never get an instance with some
 * fields unset.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.ralrovio.R;
import com.ralrovio.alivcplayer.widget.AliyunLivePlayerView;
import com.ralrovio.business.welfare.live.view.ChatLayoutView;
import com.ralrovio.widgets.MarqueTextView;

public final class ActivityAliyunLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatLayoutView chatLayout;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView estimateStartTime;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout llKaiboBg;

  @NonNull
  public final LinearLayout llMai;

  @NonNull
  public final RelativeLayout llTextGonggao;

  /**
   * Its name matches the id mAliyunLivePlayerView as written, while the other fields are the
   * camelCase form of snake_case ids; for example, ll_kaibo_bg becomes llKaiboBg.
   */
  @NonNull
  public final AliyunLivePlayerView mAliyunLivePlayerView;

  @NonNull
  public final MarqueTextView tvGonggao;

  @NonNull
  public final TextView tvGoumai;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final RelativeLayout viewChat;

  @NonNull
  public final RelativeLayout viewVideo;

  /**
   * Arguments follow the same order as the lookups in bind. All are non-null because bind returns
   * before calling this if any lookup fails.
   */
  private ActivityAliyunLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ChatLayoutView chatLayout, @NonNull CountdownView countdownView,
      @NonNull TextView estimateStartTime, @NonNull ImageView ivShare,
      @NonNull RelativeLayout llKaiboBg, @NonNull LinearLayout llMai,
      @NonNull RelativeLayout llTextGonggao, @NonNull AliyunLivePlayerView mAliyunLivePlayerView,
      @NonNull MarqueTextView tvGonggao, @NonNull TextView tvGoumai, @NonNull TextView tvSl,
      @NonNull RelativeLayout viewChat, @NonNull RelativeLayout viewVideo) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.countdownView = countdownView;
    this.estimateStartTime = estimateStartTime;
    this.ivShare = ivShare;
    this.llKaiboBg = llKaiboBg;
    this.llMai = llMai;
    this.llTextGonggao = llTextGonggao;
    this.mAliyunLivePlayerView = mAliyunLivePlayerView;
    this.tvGonggao = tvGonggao;
    this.tvGoumai = tvGoumai;
    this.tvSl = tvSl;
    this.viewChat = viewChat;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliyunLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the result is detached and its root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliyunLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater returns the layout's root, which
    // is what bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_aliyun_live, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliyunLiveBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    // Order matters only for the message. A layout lacking only tv_sl clears the first ten
    // lookups, fails on the eleventh and reports tv_sl; the views after it are never looked up.
    missingId: {
      id = R.id.chat_layout;
      ChatLayoutView chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.estimateStartTime;
      TextView estimateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (estimateStartTime == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_kaibo_bg;
      RelativeLayout llKaiboBg = ViewBindings.findChildViewById(rootView, id);
      if (llKaiboBg == null) {
        break missingId;
      }

      id = R.id.ll_mai;
      LinearLayout llMai = ViewBindings.findChildViewById(rootView, id);
      if (llMai == null) {
        break missingId;
      }

      id = R.id.ll_text_gonggao;
      RelativeLayout llTextGonggao = ViewBindings.findChildViewById(rootView, id);
      if (llTextGonggao == null) {
        break missingId;
      }

      id = R.id.mAliyunLivePlayerView;
      AliyunLivePlayerView mAliyunLivePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mAliyunLivePlayerView == null) {
        break missingId;
      }

      id = R.id.tv_gonggao;
      MarqueTextView tvGonggao = ViewBindings.findChildViewById(rootView, id);
      if (tvGonggao == null) {
        break missingId;
      }

      id = R.id.tv_goumai;
      TextView tvGoumai = ViewBindings.findChildViewById(rootView, id);
      if (tvGoumai == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.view_chat;
      RelativeLayout viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      id = R.id.view_video;
      RelativeLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException.
      return new ActivityAliyunLiveBinding((LinearLayout) rootView, chatLayout, countdownView,
          estimateStartTime, ivShare, llKaiboBg, llMai, llTextGonggao, mAliyunLivePlayerView,
          tvGonggao, tvGoumai, tvSl, viewChat, viewVideo);
    }
    // getResourceName maps the id back to its package:type/entry name. If these resources do not
    // know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
