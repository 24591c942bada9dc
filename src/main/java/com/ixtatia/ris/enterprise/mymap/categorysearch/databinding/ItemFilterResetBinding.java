/*
 * Holds the reset button of the item_filter_reset layout and the ResetItem bound to it. Callers
 * create an instance with the static inflate or bind factories and then supply the item through
 * setItem. The concrete subclass implements setItem and drives the button from the item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem;

public abstract class ItemFilterResetBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryTextButton title;

  /**
   * Item last passed to setItem; null until set, returned as stored by getItem.
   */
  @Bindable
  protected ResetItem mItem;

  /**
   * The only view here is the button, exposed as title.
   */
  protected ItemFilterResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryTextButton title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Implementations observe the item and its enabled holder and schedule a rebind.
   */
  public abstract void setItem(@Nullable ResetItem item);

  @Nullable
  public ResetItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the caller adds the returned root to the parent itself.
    return ViewDataBinding.<ItemFilterResetBinding>inflateInternal(inflater, R.layout.item_filter_reset, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilterResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached and without container layout params.
    return ViewDataBinding.<ItemFilterResetBinding>inflateInternal(inflater, R.layout.item_filter_reset, null, false, component);
  }

  @NonNull
  public static ItemFilterResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of item_filter_reset.
    return (ItemFilterResetBinding)bind(component, view, R.layout.item_filter_reset);
  }
}
