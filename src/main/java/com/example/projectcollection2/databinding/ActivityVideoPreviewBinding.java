/*
 * Gives typed access to the activity_video_preview layout: a ConstraintLayout, a FrameLayout video
 * container, the project's TitleBar, a plain View named vClickToggle and a VideoView. bind looks
 * these up by ID below the root and also exposes the root itself as main, so main and getRoot
 * return the same FrameLayout object. Instances exist only when every lookup succeeded; otherwise
 * bind throws a NullPointerException naming the missing ID.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.example.projectcollection2.view.TitleBar;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFlow;

  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * Same object as rootView, set in bind by a cast rather than a lookup.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final View vClickToggle;

  @NonNull
  public final VideoView vvVideo;

  private ActivityVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFlow, @NonNull FrameLayout flVideoContainer,
      @NonNull FrameLayout main, @NonNull TitleBar tbTitle, @NonNull View vClickToggle,
      @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.clFlow = clFlow;
    this.flVideoContainer = flVideoContainer;
    this.main = main;
    this.tbTitle = tbTitle;
    this.vClickToggle = vClickToggle;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cl_flow;
      ConstraintLayout clFlow = ViewBindings.findChildViewById(rootView, id);
      if (clFlow == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      // findChildViewById never checks rootView itself, so the root is taken directly; this step
      // cannot fail and leaves id unchanged.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.v_click_toggle;
      // Typed as View, so any view class with this ID is accepted without a cast failure.
      View vClickToggle = ViewBindings.findChildViewById(rootView, id);
      if (vClickToggle == null) {
        break missingId;
      }

      id = R.id.vv_video;
      // The VideoView is only stored; no video source or listener is set here.
      VideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as main.
      return new ActivityVideoPreviewBinding((FrameLayout) rootView, clFlow, flVideoContainer, main,
          tbTitle, vClickToggle, vvVideo);
    }
    // Example: if tb_title is absent, cl_flow and fl_video_container were found, id holds
    // R.id.tb_title, and the message names tb_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
