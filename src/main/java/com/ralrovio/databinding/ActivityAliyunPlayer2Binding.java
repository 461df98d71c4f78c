/*
 * Inflates or binds the VOD player layout and keeps typed references to its RelativeLayout root
 * and eight looked-up children: an ImageView, three RelativeLayouts, two RecyclerViews, a
 * SwitchDirectoryView2 and an AliyunVodPlayerView. bind checks those children by id in a fixed
 * order and throws on the first one missing. The rlBg field does not come from a lookup; it is the
 * root itself, so rlBg and getRoot() return the same object.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;
import com.ralrovio.widgets.SwitchDirectoryView2;

public final class ActivityAliyunPlayer2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVlmsStart;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlVlmsCover;

  @NonNull
  public final RecyclerView rvMuLu;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final SwitchDirectoryView2 switchDirectoryView;

  @NonNull
  public final AliyunVodPlayerView videoView;

  @NonNull
  public final RelativeLayout viewVideo;

  /**
   * rootView and rlBg receive the same view from bind, so changes made through either field act on
   * one view.
   */
  private ActivityAliyunPlayer2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVlmsStart, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlVlmsCover, @NonNull RecyclerView rvMuLu,
      @NonNull RecyclerView rvProject, @NonNull SwitchDirectoryView2 switchDirectoryView,
      @NonNull AliyunVodPlayerView videoView, @NonNull RelativeLayout viewVideo) {
    this.rootView = rootView;
    this.ivVlmsStart = ivVlmsStart;
    this.rlBg = rlBg;
    this.rlBottom = rlBottom;
    this.rlVlmsCover = rlVlmsCover;
    this.rvMuLu = rvMuLu;
    this.rvProject = rvProject;
    this.switchDirectoryView = switchDirectoryView;
    this.videoView = videoView;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliyunPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliyunPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root even when a parent is given; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_aliyun_player2, parent, false);
    // True with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliyunPlayer2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.iv_vlms_start;
      ImageView ivVlmsStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVlmsStart == null) {
        break missingId;
      }

      // No lookup here: rlBg is the root view itself, cast directly since findChildViewById
      // searches only below rootView. A root that is not a RelativeLayout throws
      // ClassCastException here, before the later lookups run.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_vlms_cover;
      RelativeLayout rlVlmsCover = ViewBindings.findChildViewById(rootView, id);
      if (rlVlmsCover == null) {
        break missingId;
      }

      id = R.id.rv_mu_lu;
      RecyclerView rvMuLu = ViewBindings.findChildViewById(rootView, id);
      if (rvMuLu == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.switch_directory_view;
      SwitchDirectoryView2 switchDirectoryView = ViewBindings.findChildViewById(rootView, id);
      if (switchDirectoryView == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_video;
      RelativeLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // rootView is cast a second time here. Since rlBg is that same cast view, the constructor
      // receives it twice.
      return new ActivityAliyunPlayer2Binding((RelativeLayout) rootView, ivVlmsStart, rlBg,
          rlBottom, rlVlmsCover, rvMuLu, rvProject, switchDirectoryView, videoView, viewVideo);
    }
    // Reports the first id, in the order above, whose lookup returned null, as its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
