/*
 * Binds the views of the activity_bank_question_detail layout to typed fields, one of which is a
 * nested binding for the toolbar. inflate creates the tree and calls bind, which finds each
 * required id in order, wraps the toolbar view with ToolbarBinding.bind, and passes everything to
 * the private constructor. A missing id ends bind with an exception that names it, so an instance
 * always carries all of its views. The layout root must be a LinearLayout.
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
import com.ralrovio.widgets.splitview.SplitPaneLayout;

public final class ActivityBankQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SplitPaneLayout splitLayout;

  /**
   * Holds a binding object rather than a view. The toolbar's own root view is not stored
   * separately in this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDry;

  @NonNull
  public final TextView tvMingCheng;

  @NonNull
  public final TextView tvMingCheng2;

  private ActivityBankQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SplitPaneLayout splitLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDry, @NonNull TextView tvMingCheng, @NonNull TextView tvMingCheng2) {
    this.rootView = rootView;
    this.rv = rv;
    this.splitLayout = splitLayout;
    this.toolbar = toolbar;
    this.tvDry = tvDry;
    this.tvMingCheng = tvMingCheng;
    this.tvMingCheng2 = tvMingCheng2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    @NonNull View root = inflater.inflate(R.layout.activity_bank_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.split_layout;
      SplitPaneLayout splitLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since only its presence is checked before it is wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so it is always given the toolbar view that was
      // found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_dry;
      TextView tvDry = ViewBindings.findChildViewById(rootView, id);
      if (tvDry == null) {
        break missingId;
      }

      id = R.id.tv_ming_cheng;
      TextView tvMingCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvMingCheng == null) {
        break missingId;
      }

      id = R.id.tv_ming_cheng2;
      TextView tvMingCheng2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMingCheng2 == null) {
        break missingId;
      }

      // The toolbar is passed as its binding, binding_toolbar, not as the raw view. The root cast
      // throws a ClassCastException if the root is not a LinearLayout.
      return new ActivityBankQuestionDetailBinding((LinearLayout) rootView, rv, splitLayout,
          binding_toolbar, tvDry, tvMingCheng, tvMingCheng2);
    }
    // id still holds the lookup that failed. For example, if split_layout is absent, id is
    // R.id.split_layout, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
