/*
 * Gives typed access to the item_title_last_destination layout and the TitleLastDestination bound
 * to it; no view of the layout is exposed as a field. Static inflate and bind methods create or
 * wrap the view tree, and the shorter overloads pass DataBindingUtil.getDefaultComponent() to the
 * longer, deprecated ones. The item is held in mItem for getItem.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Holder for the views of item_title_last_destination and its item.
 */
public abstract class ItemTitleLastDestinationBinding extends ViewDataBinding {
  /**
   * Written by setItem in the subclass, which pairs each write with a rebind request.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination mItem;

  protected ItemTitleLastDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract here; the concrete binding stores the item and schedules a rebind.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.items.TitleLastDestination getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTitleLastDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleLastDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still provides the layout parameters for the new tree.
    return ViewDataBinding.<ItemTitleLastDestinationBinding>inflateInternal(inflater, R.layout.item_title_last_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleLastDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleLastDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleLastDestinationBinding>inflateInternal(inflater, R.layout.item_title_last_destination, null, false, component);
  }

  public static ItemTitleLastDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleLastDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_title_last_destination; for any other view the cast
    // fails.
    return (ItemTitleLastDestinationBinding)bind(component, view, R.layout.item_title_last_destination);
  }
}
