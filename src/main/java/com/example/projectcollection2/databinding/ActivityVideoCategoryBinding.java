/*
 * Gives typed access to the activity_video_category layout: the back icon and two LinearLayout
 * containers, llChips and llGrid. Both inflate overloads end in bind, which looks the three views
 * up by ID and either returns a binding holding all of them or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;

public final class ActivityVideoCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llChips;

  @NonNull
  public final LinearLayout llGrid;

  private ActivityVideoCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llChips, @NonNull LinearLayout llGrid) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llChips = llChips;
    this.llGrid = llGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at this
    // layout rather than at parent.
    View root = inflater.inflate(R.layout.activity_video_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCategoryBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself; a view with this ID but another class throws ClassCastException at
      // this assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_chips;
      LinearLayout llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.ll_grid;
      LinearLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a LinearLayout.
      return new ActivityVideoCategoryBinding((LinearLayout) rootView, ivBack, llChips, llGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
