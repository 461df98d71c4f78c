/*
 * Fills the view fields of a ChapterNAdapter.ViewOtherHolder from its row view, and empties them
 * again on unbind. The constructor must run first, and unbind then clears the holder once and
 * rejects any second call.
 */
package com.ralrovio.business.chapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ChapterNAdapter$ViewOtherHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ChapterNAdapter.ViewOtherHolder target;

  /**
   * Each lookup searches source by resource id and fails at once if the view is missing, or, for
   * the typed lookups, if it is of another class. The row layout must therefore contain all eight
   * ids.
   */
  public ChapterNAdapter$ViewOtherHolder_ViewBinding(ChapterNAdapter.ViewOtherHolder target,
      View source) {
    this.target = target;

    target.iv_expand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
    target.rl_chapter_name = Utils.findRequiredViewAsType(source, R.id.rl_chapter_name, "field 'rl_chapter_name'", RelativeLayout.class);
    target.tv_chapter_name = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tv_chapter_name'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_goon = Utils.findRequiredViewAsType(source, R.id.tv_goon, "field 'tv_goon'", TextView.class);
    target.ll_chapter_content = Utils.findRequiredViewAsType(source, R.id.ll_chapter_content, "field 'll_chapter_content'", LinearLayout.class);
    target.iv_chongzhi = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi, "field 'iv_chongzhi'", ImageView.class);
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local before it is cleared, so the holder's fields can still be
    // nulled after this.target is reset.
    ChapterNAdapter.ViewOtherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_expand = null;
    target.rl_chapter_name = null;
    target.tv_chapter_name = null;
    target.tv_progress = null;
    target.tv_goon = null;
    target.ll_chapter_content = null;
    target.iv_chongzhi = null;
    target.view_bg = null;
  }
}
