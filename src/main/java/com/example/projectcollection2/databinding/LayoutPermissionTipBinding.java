/*
 * Holds the tvPermissionTip TextView of the layout_permission_tip layout and provides static
 * helpers that create or attach a binding for R.layout.layout_permission_tip. Every overload ends
 * in ViewDataBinding; the shorter ones supply DataBindingUtil's default component or a null
 * parent.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.projectcollection2.R;

public abstract class LayoutPermissionTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPermissionTip;

  /**
   * Subclasses pass the tip view found in the tree, and the constructor stores it as a final
   * field.
   */
  protected LayoutPermissionTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPermissionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPermissionTip = tvPermissionTip;
  }

  @NonNull
  public static LayoutPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that any adapters registered through DataBindingUtil
    // are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutPermissionTipBinding>inflateInternal(inflater, R.layout.layout_permission_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached and has no container layout params.
    return ViewDataBinding.<LayoutPermissionTipBinding>inflateInternal(inflater, R.layout.layout_permission_tip, null, false, component);
  }

  @NonNull
  public static LayoutPermissionTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPermissionTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_permission_tip, and the result is cast to this
    // type.
    return (LayoutPermissionTipBinding)bind(component, view, R.layout.layout_permission_tip);
  }
}
