/*
 * Looks up the video_view player in AliyunPlayerOnlyActivity's layout and stores it as
 * mAliyunVodPlayerView; unbind clears that field and throws if it has already run.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;

public class AliyunPlayerOnlyActivity_ViewBinding implements Unbinder {
  private AliyunPlayerOnlyActivity target;

  /**
   * Searches the activity's decor view.
   */
  public AliyunPlayerOnlyActivity_ViewBinding(AliyunPlayerOnlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliyunPlayerOnlyActivity_ViewBinding(AliyunPlayerOnlyActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if video_view is missing or is not an AliyunVodPlayerView.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  public void unbind() {
    AliyunPlayerOnlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliyunVodPlayerView = null;
  }
}
