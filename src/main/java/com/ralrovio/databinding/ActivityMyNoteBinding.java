/*
 * Provides typed access to the views of activity_my_note: a RecyclerView, a LinearLayout and four
 * TextViews under a LinearLayout root. The static inflate overloads produce a root view and pass
 * it to bind, which does all the validation. Once built, the object is immutable and exposes only
 * the root and the six fields.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

/**
 * Binding for R.layout.activity_my_note.
 */
public final class ActivityMyNoteBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaiXu;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvKeMu;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyNoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPaiXu, @NonNull RecyclerView rv, @NonNull TextView tvBack, @NonNull TextView tvKeMu, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPaiXu = llPaiXu;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvKeMu = tvKeMu;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is forwarded to LayoutInflater for layout params, but attachToRoot is fixed at
   * false. Whether the root is attached is decided only by attachToParent.
   */
  @NonNull
  public static ActivityMyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNoteBinding bind(@NonNull View rootView) {
    // The label missingId and the later String missingId share a name without clashing, because
    // Java keeps labels and variables in separate namespaces.
    int id;
    missingId: {
      id = R.id.ll_pai_xu;
      LinearLayout llPaiXu = ViewBindings.findChildViewById(rootView, id);
      if (llPaiXu == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_ke_mu;
      TextView tvKeMu = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMu == null) {
        break missingId;
      }

      // Checks run ll_pai_xu, rv, tv_back, tv_ke_mu, tv_right, tv_title, so reaching this lookup
      // means the first four were found.
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor signature. Several parameters share the TextView
      // type, so a swapped argument would still compile.
      return new ActivityMyNoteBinding((LinearLayout) rootView, llPaiXu, rv, tvBack, tvKeMu, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing tv_right produces "Missing required view with ID: " followed by the
    // package-qualified name ending in id/tv_right.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
