/*
 * Gives typed access to the main screen layout, whose root is a RelativeLayout containing two
 * FrameLayouts, a FragmentPager, a navigation list and a title bar. inflate builds the layout and
 * passes the root to bind. bind finds the five children by id, reuses the root itself as main, and
 * throws a NullPointerException naming the first child it cannot find.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.example.projectcollection2.view.FragmentPager;
import com.example.projectcollection2.view.TitleBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout clBabber;

  @NonNull
  public final FrameLayout clFlow;

  /**
   * Typed as the project's FragmentPager, so the element under fp_fragment must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FragmentPager fpFragment;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvRecyclerNavigation;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout clBabber,
      @NonNull FrameLayout clFlow, @NonNull FragmentPager fpFragment,
      @NonNull RelativeLayout main, @NonNull RecyclerView rvRecyclerNavigation,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.clBabber = clBabber;
    this.clFlow = clFlow;
    this.fpFragment = fpFragment;
    this.main = main;
    this.rvRecyclerNavigation = rvRecyclerNavigation;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a non-null parent only supplies layout parameters. A
    // null parent with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_babber;
      FrameLayout clBabber = ViewBindings.findChildViewById(rootView, id);
      if (clBabber == null) {
        break missingId;
      }

      id = R.id.cl_flow;
      FrameLayout clFlow = ViewBindings.findChildViewById(rootView, id);
      if (clFlow == null) {
        break missingId;
      }

      id = R.id.fp_fragment;
      FragmentPager fpFragment = ViewBindings.findChildViewById(rootView, id);
      if (fpFragment == null) {
        break missingId;
      }

      // main is the root itself, cast directly rather than searched, so it needs no null check and
      // is the same object getRoot returns.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rv_recycler_navigation;
      RecyclerView rvRecyclerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerNavigation == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a RelativeLayout; arguments
      // follow the constructor's parameter order.
      return new ActivityMainBinding((RelativeLayout) rootView, clBabber, clFlow, fpFragment, main,
          rvRecyclerNavigation, tbTitle);
    }
    // id holds the last id assigned before the break, for example R.id.fp_fragment if that lookup
    // returned null, and getResourceName turns it into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
