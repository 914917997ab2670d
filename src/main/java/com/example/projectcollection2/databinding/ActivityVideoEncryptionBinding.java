/*
 * Gives typed access to the activity_video_encryption layout, whose root is a FrameLayout: an
 * add-video button, the privacyContent container, a RecyclerView, the project's TitleBar and an
 * empty-list text view. inflate hands its root to bind, which finds the five views by ID and
 * returns a binding only when all exist; otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.example.projectcollection2.view.TitleBar;

public final class ActivityVideoEncryptionBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns it without a cast and bind casts the passed view to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAddVideo;

  @NonNull
  public final LinearLayout privacyContent;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvEmptyVideos;

  private ActivityVideoEncryptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAddVideo, @NonNull LinearLayout privacyContent,
      @NonNull RecyclerView rvVideos, @NonNull TitleBar tbTitle, @NonNull TextView tvEmptyVideos) {
    this.rootView = rootView;
    this.btnAddVideo = btnAddVideo;
    this.privacyContent = privacyContent;
    this.rvVideos = rvVideos;
    this.tbTitle = tbTitle;
    this.tvEmptyVideos = tvEmptyVideos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_encryption, parent, false);
    if (attachToParent) {
      // addView runs after inflation so that the binding is built on this layout's root; a null
      // parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEncryptionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_video;
      TextView btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      LinearLayout privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      // Only the reference is stored; this class sets no adapter or layout manager on the
      // RecyclerView.
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_videos;
      TextView tvEmptyVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyVideos == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout.
      return new ActivityVideoEncryptionBinding((FrameLayout) rootView, btnAddVideo, privacyContent,
          rvVideos, tbTitle, tvEmptyVideos);
    }
    // Example: if rv_videos is missing, btn_add_video and privacy_content were found, tb_title and
    // tv_empty_videos are never looked up, and the message names rv_videos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
