/*
 * Inflates or binds a layout whose only required child is an AliyunVodPlayerView under a
 * LinearLayout root. bind makes one lookup and either wraps both views in a new instance or throws
 * naming video_view.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;

public final class ActivityAliyunPlayerOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AliyunVodPlayerView videoView;

  private ActivityAliyunPlayerOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliyunPlayerOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliyunPlayerOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root; a true attachToParent with a null
    // parent throws at addView below.
    View root = inflater.inflate(R.layout.activity_aliyun_player_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliyunPlayerOnlyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    // With a single lookup, the only id that can reach the error path is video_view.
    missingId: {
      id = R.id.video_view;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAliyunPlayerOnlyBinding((LinearLayout) rootView, videoView);
    }
    // The message is "Missing required view with ID: " followed by the package:type/entry name of
    // video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
