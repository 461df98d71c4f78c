/*
 * Binds EditNoteActivity's save button, image and text field to its fields, and routes clicks on
 * tv_save and iv_back to onClick(View). tv_save is stored both on the target and here, iv_back
 * only here, so that unbind can remove both listeners after clearing the three fields. A second
 * unbind throws.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class EditNoteActivity_ViewBinding implements Unbinder {
  private EditNoteActivity target;

  private View tvSaveView;

  private View ivBackView;

  /**
   * Uses the activity window's decor view as the lookup root.
   */
  public EditNoteActivity_ViewBinding(EditNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNoteActivity_ViewBinding(final EditNoteActivity target, View source) {
    this.target = target;

    View view;
    // tv_save is found untyped once, then cast to TextView for the field; any other view class at
    // this id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // iv_back is bound last, so if it is absent the failure comes only after tvSave, ivPic and et
    // are set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditNoteActivity target = this.target;
    // Guard: target is nulled right after, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.ivPic = null;
    target.et = null;

    // Listeners capture target, so they are detached before the view references are dropped.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
