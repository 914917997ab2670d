/*
 * Holds the six TextViews of the dia_permission_explain layout and provides the static ways to
 * create or attach a binding for it. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dia_permission_explain. The shorter overloads fill in DataBindingUtil's default
 * component and, in the inflater-only forms, a null parent. A subclass supplies the views through
 * the protected constructor, so each final field is set exactly once.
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

public abstract class DiaPermissionExplainBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPermissionImpact;

  @NonNull
  public final TextView tvPermissionName;

  @NonNull
  public final TextView tvPermissionPurpose;

  @NonNull
  public final TextView tvPermissionReason;

  /**
   * Subclasses pass views that were already located in the inflated tree. _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected DiaPermissionExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvPermissionImpact, TextView tvPermissionName,
      TextView tvPermissionPurpose, TextView tvPermissionReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPermissionImpact = tvPermissionImpact;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionPurpose = tvPermissionPurpose;
    this.tvPermissionReason = tvPermissionReason;
  }

  @NonNull
  public static DiaPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so adapters registered
    // through DataBindingUtil.setDefaultComponent take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new view. With true, the
    // inflated view is also added to root as a child.
    return ViewDataBinding.<DiaPermissionExplainBinding>inflateInternal(inflater, R.layout.dia_permission_explain, root, attachToRoot, component);
  }

  @NonNull
  public static DiaPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<DiaPermissionExplainBinding>inflateInternal(inflater, R.layout.dia_permission_explain, null, false, component);
  }

  @NonNull
  public static DiaPermissionExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaPermissionExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The cast
    // depends on the layout id selecting this binding type.
    return (DiaPermissionExplainBinding)bind(component, view, R.layout.dia_permission_explain);
  }
}
