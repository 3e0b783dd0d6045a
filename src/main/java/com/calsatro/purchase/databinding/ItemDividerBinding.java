/*
 * Base binding for the item_divider layout, which exposes no views and declares no variables. Each
 * static inflate or bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_divider. When no component is given, the overload fills in DataBindingUtil's
 * default component. ItemDividerBindingImpl, shown below, extends this class.
 */
package com.calsatro.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsatro.purchase.R;

/**
 * The abstract class ItemDividerBinding.
 *
 * <p>This class mainly holds binding objects related to specific layouts and
 * do a fast access to the views without using findViewById(). It will be
 * auto-generated using dataBinding.
 */
public abstract class ItemDividerBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemDividerBindingImpl passes 0.
   */
  protected ItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Supplies the component set through DataBindingUtil.setDefaultComponent in place of an
    // explicit one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDividerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object component) {
    // inflateInternal inflates the layout and returns its binding, adding the view to parent when
    // attachToParent is true.
    return ViewDataBinding.<ItemDividerBinding>inflateInternal(inflater, R.layout.item_divider,
        parent, attachToParent, component);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDividerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with attach set to false gives a detached view, the same as the one-argument
    // overload.
    return ViewDataBinding.<ItemDividerBinding>inflateInternal(inflater, R.layout.item_divider,
        null, false, component);
  }

  public static ItemDividerBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDividerBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only for views inflated from item_divider, because bind looks up the binding
    // by that layout id.
    return (ItemDividerBinding)bind(component, view, R.layout.item_divider);
  }
}
