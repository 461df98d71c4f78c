/*
 * Binds AliyunPlayerActivity2's player view, layouts, two RecyclerViews and SwitchDirectoryView2
 * to its fields, and routes clicks on iv_vlms_start to onClick(View). Only iv_vlms_start is kept
 * in this object, because it is the only view with a listener to remove in unbind. The other seven
 * are reached through the target's fields, which unbind sets to null; a second unbind throws.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;
import com.ralrovio.alivcplayer.widget.AliyunVodPlayerView;
import com.ralrovio.widgets.SwitchDirectoryView2;

public class AliyunPlayerActivity2_ViewBinding implements Unbinder {
  private AliyunPlayerActivity2 target;

  private View ivVlmsStartView;

  /**
   * Uses the activity window's decor view as the lookup root.
   */
  public AliyunPlayerActivity2_ViewBinding(AliyunPlayerActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliyunPlayerActivity2_ViewBinding(final AliyunPlayerActivity2 target, View source) {
    this.target = target;

    View view;
    // The id video_view is stored as mAliyunVodPlayerView; the names differ, so a search for the
    // field name will not find its id.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.view_video = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'view_video'", RelativeLayout.class);
    target.rl_vlms_cover = Utils.findRequiredViewAsType(source, R.id.rl_vlms_cover, "field 'rl_vlms_cover'", RelativeLayout.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.switch_directory_view = Utils.findRequiredViewAsType(source, R.id.switch_directory_view, "field 'switch_directory_view'", SwitchDirectoryView2.class);
    target.rvMuLu = Utils.findRequiredViewAsType(source, R.id.rv_mu_lu, "field 'rvMuLu'", RecyclerView.class);
    // iv_vlms_start has no target field; the description names only the method, and that text
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_vlms_start, "method 'onClick'");
    ivVlmsStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AliyunPlayerActivity2 target = this.target;
    // A null target means unbind already ran; the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliyunVodPlayerView = null;
    target.view_video = null;
    target.rl_vlms_cover = null;
    target.rvProject = null;
    target.rl_bottom = null;
    target.switch_directory_view = null;
    target.rvMuLu = null;

    // The listener captures target, so removing it breaks the view-to-activity reference.
    ivVlmsStartView.setOnClickListener(null);
    ivVlmsStartView = null;
  }
}
