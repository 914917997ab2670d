/*
 * Wraps the activity_my_follow layout, whose root must be a LinearLayout. Either inflate overload
 * turns the resource into a view tree and passes its root to bind. bind looks up iv_back, ll_grid,
 * tv_empty and tv_follow_count in that order. It builds the binding only when all four exist;
 * otherwise it throws, naming the first absent id. The fields are final and public, so callers
 * read the views straight off the instance.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;

public final class ActivityMyFollowBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type. bind casts the given root to LinearLayout only
   * after all four children are found, so a wrong root type shows up as ClassCastException rather
   * than as a missing view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llGrid;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFollowCount;

  private ActivityMyFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llGrid, @NonNull TextView tvEmpty, @NonNull TextView tvFollowCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llGrid = llGrid;
    this.tvEmpty = tvEmpty;
    this.tvFollowCount = tvFollowCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so no LayoutParams come
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not parent. The root
    // is then added by hand when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that the first missing view can be reported.
    int id;
    // If ll_grid is absent, id still holds R.id.ll_grid when the block is left. The message then
    // names ll_grid, and tv_empty and tv_follow_count are not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_grid;
      LinearLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      return new ActivityMyFollowBinding((LinearLayout) rootView, ivBack, llGrid, tvEmpty,
          tvFollowCount);
    }
    // getResourceName turns the failing int id into its full resource name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
