/*
 * Fills the view fields of a reply-row holder by looking up twelve views by id in the inflated
 * row, and clears those fields again in unbind. ButterKnife.bind, called in the holder's
 * constructor, finds this class by its name and builds it from the holder and its root view. The
 * instance keeps the holder until unbind, which may run only once.
 */
package com.ralrovio.business.question.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class ReplyListAdapter$ItemReplyHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null after that marks the bindings as cleared.
   */
  private ReplyListAdapter.ItemReplyHolder target;

  public ReplyListAdapter$ItemReplyHolder_ViewBinding(ReplyListAdapter.ItemReplyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item_reply layout or the view is not of the
    // requested class, and the quoted text names the field in that error. A layout change that
    // drops or retypes any of these ids fails when the holder is created.
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.ll_image_one = Utils.findRequiredViewAsType(source, R.id.ll_image_one, "field 'll_image_one'", RelativeLayout.class);
    target.image_three = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'image_three'", LinearLayout.class);
    target.image_one = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'image_one'", ImageView.class);
    target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    target.iv_img2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'iv_img2'", ImageView.class);
    target.iv_img3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'iv_img3'", ImageView.class);
    target.item_rl_reply = Utils.findRequiredViewAsType(source, R.id.item_rl_reply, "field 'item_rl_reply'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReplyListAdapter.ItemReplyHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released even while the holder object
    // stays alive.
    target.tv_zan = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tv_create_time = null;
    target.tv_detail = null;
    target.ll_image_one = null;
    target.image_three = null;
    target.image_one = null;
    target.iv_img1 = null;
    target.iv_img2 = null;
    target.iv_img3 = null;
    target.item_rl_reply = null;
  }
}
