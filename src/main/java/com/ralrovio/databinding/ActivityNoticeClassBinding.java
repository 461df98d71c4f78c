/*
 * Binds activity_notice_class, giving typed access to a CheckBox, a LinearLayout, a RecyclerView
 * and a TextView under a LinearLayout root. Callers either inflate a new tree or bind an existing
 * one; bind resolves the four IDs in declaration order and returns a binding only when all exist.
 */
package com.ralrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrovio.R;

public final class ActivityNoticeClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout llBottomOptions;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDelete;

  private ActivityNoticeClassBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout llBottomOptions, @NonNull RecyclerView rv,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.llBottomOptions = llBottomOptions;
    this.rv = rv;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeClassBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form with a null parent and no attaching; the caller must place getRoot() into
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeClassBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip past the constructor call to the error path
    // with a single break, instead of nesting four ifs.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_bottom_options;
      LinearLayout llBottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOptions == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Last check: if only tv_delete is missing, the first three lookups succeed and the break
      // leaves id as R.id.tv_delete, which the message then reports.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ActivityNoticeClassBinding((LinearLayout) rootView, checkBox, llBottomOptions, rv,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
