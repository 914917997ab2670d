/*
 * Gives typed access to the activity_video_detail layout: a follow button, back icon, cover image
 * of the project's RoundImageView type, a llRelated container and three text views. inflate
 * creates the tree and forwards its root to bind, which checks the seven IDs in a fixed order and
 * builds the binding only when all are found, so callers can use every field without null checks.
 * getRoot returns the LinearLayout root.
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
import com.example.projectcollection2.view.round.RoundImageView;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final LinearLayout llRelated;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and several share the TextView type, so swapping tvIntro, tvName or
   * tvTitle in a call would still compile but put views in the wrong fields.
   */
  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollow,
      @NonNull ImageView ivBack, @NonNull RoundImageView ivCover, @NonNull LinearLayout llRelated,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.llRelated = llRelated;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached nowhere and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // A view with this ID must be a RoundImageView or a subclass of it; a plain ImageView would
      // throw ClassCastException at this assignment.
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_related;
      LinearLayout llRelated = ViewBindings.findChildViewById(rootView, id);
      if (llRelated == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVideoDetailBinding((LinearLayout) rootView, btnFollow, ivBack, ivCover,
          llRelated, tvIntro, tvName, tvTitle);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
