/*
 * Holds the dia_tips layout's title, text, two side TextViews and a plain View named vLine2, and
 * provides static helpers that inflate or attach a binding for R.layout.dia_tips. Every overload
 * ends in ViewDataBinding, with the shorter ones filling in the default component or a null
 * parent. The fields are final and are set only by the subclass constructor.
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

public abstract class DiaTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is a plain View rather than a TextView, so only View methods are available on it.
   */
  @NonNull
  public final View vLine2;

  /**
   * The parameter order here fixes the order in which the subclass must pass its views.
   */
  protected DiaTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft, TextView tvRight, TextView tvText, TextView tvTitle, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.vLine2 = vLine2;
  }

  @NonNull
  public static DiaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that any registered adapters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view becomes a child of root. When it is false, root
    // only supplies layout params.
    return ViewDataBinding.<DiaTipsBinding>inflateInternal(inflater, R.layout.dia_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DiaTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is created detached and without container layout
    // params.
    return ViewDataBinding.<DiaTipsBinding>inflateInternal(inflater, R.layout.dia_tips, null, false, component);
  }

  @NonNull
  public static DiaTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout instead of inflating a new one. The result is cast
    // to this type.
    return (DiaTipsBinding)bind(component, view, R.layout.dia_tips);
  }
}
