/*
 * Binds a list item layout, rooted in a Material card, to four required children: a delete
 * ImageView and three TextView fields. Each inflate overload creates R.layout.item_audio and calls
 * bind. bind returns an instance only when all four views are found, and otherwise throws, naming
 * the first absent one.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvPlayingState;

  private ItemAudioBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivDeleteAudio,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvAudioTitle,
      @NonNull TextView tvPlayingState) {
    this.rootView = rootView;
    this.ivDeleteAudio = ivDeleteAudio;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioTitle = tvAudioTitle;
    this.tvPlayingState = tvPlayingState;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so the parent contributes only layout parameters. The root is
    // added to the parent only when attachToParent is true, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the search lets the error path name the missing view. If iv_delete_audio
      // and tv_audio_duration are found but tv_audio_title is not, id is R.id.tv_audio_title when
      // the block is left.
      id = R.id.iv_delete_audio;
      ImageView ivDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_playing_state;
      TextView tvPlayingState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingState == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView, so a layout with another root type throws
      // ClassCastException here.
      return new ItemAudioBinding((MaterialCardView) rootView, ivDeleteAudio, tvAudioDuration,
          tvAudioTitle, tvPlayingState);
    }
    // Only reachable through a break. The resource name of the first missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
