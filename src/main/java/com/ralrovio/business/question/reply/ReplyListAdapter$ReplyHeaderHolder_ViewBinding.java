/*
 * Connects the parent-comment header holder to its views. The constructor looks up fourteen views
 * by id in the inflated header row and stores them on the holder, and unbind releases them.
 * ButterKnife.bind in the holder's constructor finds this class by name and creates it. The holder
 * reference it keeps is what lets unbind detect a second call.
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

public class ReplyListAdapter$ReplyHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as a sign that the bindings are already gone.
   */
  private ReplyListAdapter.ReplyHeaderHolder target;

  public ReplyListAdapter$ReplyHeaderHolder_ViewBinding(ReplyListAdapter.ReplyHeaderHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an exception naming the quoted field if its id is missing from
    // item_reply_header or the view has another class. That means tv_zhiding, iv_official and
    // tv_reply_num, which reply rows lack, must also exist in the header layout.
    target.tv_zhiding = Utils.findRequiredViewAsType(source, R.id.tv_zhiding, "field 'tv_zhiding'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.image_three = Utils.findRequiredViewAsType(source, R.id.image_three, "field 'image_three'", LinearLayout.class);
    target.image_one = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'image_one'", ImageView.class);
    target.ll_image_one = Utils.findRequiredViewAsType(source, R.id.ll_image_one, "field 'll_image_one'", RelativeLayout.class);
    target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    target.iv_img2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'iv_img2'", ImageView.class);
    target.iv_img3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'iv_img3'", ImageView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyListAdapter.ReplyHeaderHolder target = this.target;
    // unbind may run only once per binding, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer references the header's views after unbinding.
    target.tv_zhiding = null;
    target.tv_zan = null;
    target.iv_official = null;
    target.tv_reply_num = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.image_three = null;
    target.image_one = null;
    target.ll_image_one = null;
    target.iv_img1 = null;
    target.iv_img2 = null;
    target.iv_img3 = null;
    target.tv_create_time = null;
    target.tv_detail = null;
  }
}
