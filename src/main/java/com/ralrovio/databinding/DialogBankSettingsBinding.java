/*
 * Holds final references to the views of the dialog_bank_settings layout: three CheckBoxes, five
 * RadioButtons, a RadioGroup and four RelativeLayouts under a LinearLayout root. The inflate
 * overloads create the tree and hand its root to bind. bind locates all thirteen children by ID,
 * then calls the private constructor with the root cast to LinearLayout. The first child that
 * cannot be found aborts binding with a NullPointerException naming its resource.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class DialogBankSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAutoJump;

  @NonNull
  public final CheckBox cbNight;

  @NonNull
  public final CheckBox cbRecite;

  /**
   * bind finds each RadioButton by its own ID anywhere below the root and does not check that it
   * sits inside rgFont.
   */
  @NonNull
  public final RadioButton rbBiaoZhun;

  @NonNull
  public final RadioButton rbChaoDa;

  @NonNull
  public final RadioButton rbDa;

  @NonNull
  public final RadioButton rbXiao;

  @NonNull
  public final RadioButton rbZhong;

  @NonNull
  public final RadioGroup rgFont;

  @NonNull
  public final RelativeLayout rlAutoJump;

  @NonNull
  public final RelativeLayout rlFont;

  @NonNull
  public final RelativeLayout rlNight;

  @NonNull
  public final RelativeLayout rlRecite;

  private DialogBankSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAutoJump,
      @NonNull CheckBox cbNight, @NonNull CheckBox cbRecite, @NonNull RadioButton rbBiaoZhun,
      @NonNull RadioButton rbChaoDa, @NonNull RadioButton rbDa, @NonNull RadioButton rbXiao,
      @NonNull RadioButton rbZhong, @NonNull RadioGroup rgFont, @NonNull RelativeLayout rlAutoJump,
      @NonNull RelativeLayout rlFont, @NonNull RelativeLayout rlNight,
      @NonNull RelativeLayout rlRecite) {
    this.rootView = rootView;
    this.cbAutoJump = cbAutoJump;
    this.cbNight = cbNight;
    this.cbRecite = cbRecite;
    this.rbBiaoZhun = rbBiaoZhun;
    this.rbChaoDa = rbChaoDa;
    this.rbDa = rbDa;
    this.rbXiao = rbXiao;
    this.rbZhong = rbZhong;
    this.rgFont = rgFont;
    this.rlAutoJump = rlAutoJump;
    this.rlFont = rlFont;
    this.rlNight = rlNight;
    this.rlRecite = rlRecite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes the root's layout
    // params, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.dialog_bank_settings, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // There are thirteen lookups in field order, and the first null ends the block by break. A
    // layout lacking both cb_night and rl_recite is therefore reported as missing cb_night.
    missingId: {
      id = R.id.cb_auto_jump;
      // Returns the first match among the root's children in child order; if two descendants share
      // an ID, the one in the earlier child subtree wins. A match of a different view type throws
      // ClassCastException on assignment.
      CheckBox cbAutoJump = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoJump == null) {
        break missingId;
      }

      id = R.id.cb_night;
      CheckBox cbNight = ViewBindings.findChildViewById(rootView, id);
      if (cbNight == null) {
        break missingId;
      }

      id = R.id.cb_recite;
      CheckBox cbRecite = ViewBindings.findChildViewById(rootView, id);
      if (cbRecite == null) {
        break missingId;
      }

      id = R.id.rb_biao_zhun;
      RadioButton rbBiaoZhun = ViewBindings.findChildViewById(rootView, id);
      if (rbBiaoZhun == null) {
        break missingId;
      }

      id = R.id.rb_chao_da;
      RadioButton rbChaoDa = ViewBindings.findChildViewById(rootView, id);
      if (rbChaoDa == null) {
        break missingId;
      }

      id = R.id.rb_da;
      RadioButton rbDa = ViewBindings.findChildViewById(rootView, id);
      if (rbDa == null) {
        break missingId;
      }

      id = R.id.rb_xiao;
      RadioButton rbXiao = ViewBindings.findChildViewById(rootView, id);
      if (rbXiao == null) {
        break missingId;
      }

      id = R.id.rb_zhong;
      RadioButton rbZhong = ViewBindings.findChildViewById(rootView, id);
      if (rbZhong == null) {
        break missingId;
      }

      id = R.id.rg_font;
      RadioGroup rgFont = ViewBindings.findChildViewById(rootView, id);
      if (rgFont == null) {
        break missingId;
      }

      id = R.id.rl_auto_jump;
      RelativeLayout rlAutoJump = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoJump == null) {
        break missingId;
      }

      id = R.id.rl_font;
      RelativeLayout rlFont = ViewBindings.findChildViewById(rootView, id);
      if (rlFont == null) {
        break missingId;
      }

      id = R.id.rl_night;
      RelativeLayout rlNight = ViewBindings.findChildViewById(rootView, id);
      if (rlNight == null) {
        break missingId;
      }

      id = R.id.rl_recite;
      RelativeLayout rlRecite = ViewBindings.findChildViewById(rootView, id);
      if (rlRecite == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. When every child is present, a
      // root of another type is reported by ClassCastException, not by the missing-view message.
      return new DialogBankSettingsBinding((LinearLayout) rootView, cbAutoJump, cbNight, cbRecite,
          rbBiaoZhun, rbChaoDa, rbDa, rbXiao, rbZhong, rgFont, rlAutoJump, rlFont, rlNight,
          rlRecite);
    }
    // id still holds the ID of the lookup that failed, because each lookup overwrites it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
