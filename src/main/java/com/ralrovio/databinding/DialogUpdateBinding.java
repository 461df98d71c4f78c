/*
 * Binds R.layout.dialog_update, a LinearLayout root, to its single TextView. inflate builds the
 * tree and passes its root to bind, which looks up tv_dialog_content and throws with that id's
 * resource name if it is absent.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogContent;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // With only one required view, a plain check takes the place of the labelled block the other
    // bindings use to walk several ids in sequence.
    int id = R.id.tv_dialog_content;
    TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
    if (tvDialogContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogUpdateBinding((LinearLayout) rootView, tvDialogContent);
  }
}
