/*
 * Holds the ImageView and name TextView of an item_my_func list item and provides static helpers
 * that inflate or attach a binding for R.layout.item_my_func. Every path goes through
 * ViewDataBinding with that layout id; the shorter overloads supply the default component or a
 * null parent.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.projectcollection2.R;

public abstract class ItemMyFuncBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass the icon and name views located in the inflated tree; both are stored as final
   * fields.
   */
  protected ItemMyFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMyFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with a parent and attachToRoot false gives the item correct layout params without
    // adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument lets a caller choose binding adapters other than the default.
    return ViewDataBinding.<ItemMyFuncBinding>inflateInternal(inflater, R.layout.item_my_func, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so container-specific layout params are not applied.
    return ViewDataBinding.<ItemMyFuncBinding>inflateInternal(inflater, R.layout.item_my_func, null, false, component);
  }

  @NonNull
  public static ItemMyFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFuncBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already-inflated item view; the cast assumes the view came from item_my_func.
    return (ItemMyFuncBinding)bind(component, view, R.layout.item_my_func);
  }
}
