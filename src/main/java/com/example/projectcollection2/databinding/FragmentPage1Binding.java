/*
 * Gives typed access to the first page's layout, rooted in a ScrollView, through eleven required
 * child views. These include a RoundImageView, a ViewFlipper and several LinearLayout containers.
 * Callers either inflate R.layout.fragment_page_1 through an inflate overload or call bind on an
 * existing tree. bind returns a complete instance only after every lookup succeeds, and otherwise
 * throws, naming the first view it could not find.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.example.projectcollection2.view.round.RoundImageView;

public final class FragmentPage1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the project's RoundImageView. If a view of another class carries iv_challenge, the
   * assignment in bind fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final RoundImageView ivChallenge;

  @NonNull
  public final ImageView ivEntry1;

  @NonNull
  public final ImageView ivEntry2;

  @NonNull
  public final ImageView ivEntry3;

  @NonNull
  public final ImageView ivEntry4;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llChallenge;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ViewFlipper vfBanner;

  private FragmentPage1Binding(@NonNull ScrollView rootView, @NonNull RoundImageView ivChallenge,
      @NonNull ImageView ivEntry1, @NonNull ImageView ivEntry2, @NonNull ImageView ivEntry3,
      @NonNull ImageView ivEntry4, @NonNull ImageView ivLogo, @NonNull LinearLayout llChallenge,
      @NonNull LinearLayout llDots, @NonNull LinearLayout llHot, @NonNull LinearLayout llSearch,
      @NonNull ViewFlipper vfBanner) {
    this.rootView = rootView;
    this.ivChallenge = ivChallenge;
    this.ivEntry1 = ivEntry1;
    this.ivEntry2 = ivEntry2;
    this.ivEntry3 = ivEntry3;
    this.ivEntry4 = ivEntry4;
    this.ivLogo = ivLogo;
    this.llChallenge = llChallenge;
    this.llDots = llDots;
    this.llHot = llHot;
    this.llSearch = llSearch;
    this.vfBanner = vfBanner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself. Attachment is left to the
    // explicit addView, which runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPage1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The shared id is set before each search, so the failure path can report which view was
      // absent. If iv_entry3 is missing, the two lookups before it succeed, the break fires, and
      // id holds R.id.iv_entry3.
      id = R.id.iv_challenge;
      RoundImageView ivChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivChallenge == null) {
        break missingId;
      }

      id = R.id.iv_entry1;
      ImageView ivEntry1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry1 == null) {
        break missingId;
      }

      id = R.id.iv_entry2;
      ImageView ivEntry2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry2 == null) {
        break missingId;
      }

      id = R.id.iv_entry3;
      ImageView ivEntry3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry3 == null) {
        break missingId;
      }

      id = R.id.iv_entry4;
      ImageView ivEntry4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry4 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_challenge;
      LinearLayout llChallenge = ViewBindings.findChildViewById(rootView, id);
      if (llChallenge == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.vf_banner;
      ViewFlipper vfBanner = ViewBindings.findChildViewById(rootView, id);
      if (vfBanner == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView, matching getRoot's return type.
      return new FragmentPage1Binding((ScrollView) rootView, ivChallenge, ivEntry1, ivEntry2,
          ivEntry3, ivEntry4, ivLogo, llChallenge, llDots, llHot, llSearch, vfBanner);
    }
    // Resolves the numeric id to its resource name, so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
