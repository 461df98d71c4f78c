/*
 * Binds the activity_send_apk layout's eight required children (two Buttons, a ProgressBar and
 * five TextViews) under a LinearLayout root. The inflate overloads build the tree and always
 * finish in bind. bind checks the ids in declaration order and either constructs a fully populated
 * holder with final fields or throws, naming the first absent id. The binding only locates views
 * and sets no text, progress or listeners on them.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivitySendApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt;

  @NonNull
  public final Button btB;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDb;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final TextView tvZb;

  /**
   * The five TextView parameters share one type, so the order of arguments in bind's call must
   * match this list. A swap would compile and bind the wrong text views.
   */
  private ActivitySendApkBinding(@NonNull LinearLayout rootView, @NonNull Button bt,
      @NonNull Button btB, @NonNull ProgressBar progress, @NonNull TextView tvContent,
      @NonNull TextView tvDb, @NonNull TextView tvFilePath, @NonNull TextView tvWeb,
      @NonNull TextView tvZb) {
    this.rootView = rootView;
    this.bt = bt;
    this.btB = btB;
    this.progress = progress;
    this.tvContent = tvContent;
    this.tvDb = tvDb;
    this.tvFilePath = tvFilePath;
    this.tvWeb = tvWeb;
    this.tvZb = tvZb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendApkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped and the tree is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root even though the inflater is told not to
    // attach. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_send_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendApkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The Buttons are checked first, then progress, then the text views. If bt_b and tv_web were
    // both absent, the exception would report bt_b.
    missingId: {
      id = R.id.bt;
      Button bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.bt_b;
      Button btB = ViewBindings.findChildViewById(rootView, id);
      if (btB == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_db;
      TextView tvDb = ViewBindings.findChildViewById(rootView, id);
      if (tvDb == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tv_zb;
      TextView tvZb = ViewBindings.findChildViewById(rootView, id);
      if (tvZb == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other type throws ClassCastException
      // here, even when all eight ids were found.
      return new ActivitySendApkBinding((LinearLayout) rootView, bt, btB, progress, tvContent, tvDb,
          tvFilePath, tvWeb, tvZb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull contract. The message joins
    // the fixed prefix with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
