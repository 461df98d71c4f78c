/*
 * Binds activity_exam_detail to typed view fields. inflate creates the layout and calls bind. bind
 * finds each required child by id in a fixed order, wraps the included toolbar in its own
 * ToolbarBinding, and fails at the first missing view. The resulting fields are final and point at
 * views inside getRoot.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

/**
 * Binding for R.layout.activity_exam_detail.
 */
public final class ActivityExamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvKaiShi;

  @NonNull
  public final TextView tvXq;

  private ActivityExamDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvFen, @NonNull TextView tvKaiShi, @NonNull TextView tvXq) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvFen = tvFen;
    this.tvKaiShi = tvKaiShi;
    this.tvXq = tvXq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout's own root rather than
    // the parent. The root is then attached by hand, which lets bind receive the right view.
    View root = inflater.inflate(R.layout.activity_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing view break out with id still naming the view that was
    // not found.
    missingId: {
      id = R.id.toolbar;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The toolbar id marks an included layout, so its root gets its own binding instead of a
      // single view.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);

      id = R.id.tv_fen;
      TextView tvFen = ViewBindings.findChildViewById(rootView, id);
      if (tvFen == null) {
        break missingId;
      }

      id = R.id.tv_kai_shi;
      TextView tvKaiShi = ViewBindings.findChildViewById(rootView, id);
      if (tvKaiShi == null) {
        break missingId;
      }

      id = R.id.tv_xq;
      TextView tvXq = ViewBindings.findChildViewById(rootView, id);
      if (tvXq == null) {
        break missingId;
      }

      // Reaching this line means all four children were found. The cast requires the layout's root
      // to be a LinearLayout.
      return new ActivityExamDetailBinding((LinearLayout) rootView, toolbar, tvFen, tvKaiShi, tvXq);
    }
    // Turns the last id tried, which is the missing one, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
