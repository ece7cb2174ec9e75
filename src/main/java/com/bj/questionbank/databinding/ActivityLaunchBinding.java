/*
 * Wraps the launch layout's views in final fields so callers skip repeated lookups. Both inflate
 * overloads create the layout unattached, add it to the parent only on request, then pass the root
 * to bind, which either finds every required view and builds the binding or throws naming the
 * first ID it could not find.
 */
package com.bj.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bj.questionbank.R;

/**
 * Binding for R.layout.activity_launch. Its root must be a RelativeLayout.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvName;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns the layout's own root, not the parent,
    // which bind must cast to RelativeLayout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first view that could not be found.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if both
      // views were found.
      return new ActivityLaunchBinding((RelativeLayout) rootView, ivRefresh, tvName);
    }
    // getResourceName gives the full name, e.g. com.bj.questionbank:id/tv_name, which is the form
    // the binding tests expect in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
