/*
 * Declares the item_nearby_element binding: a nullable NearByElementItem and static factories,
 * with ItemNearbyElementBindingImpl supplying setItem. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass
 * R.layout.item_nearby_element to ViewDataBinding.inflateInternal or bind.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Holder for the views of item_nearby_element and its item.
 */
public abstract class ItemNearbyElementBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByElementItem mItem;

  /**
   * The subclass passes 1, for its single observed LiveData.
   */
  protected ItemNearbyElementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByElementItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByElementItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNearbyElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNearbyElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemNearbyElementBinding>inflateInternal(inflater, R.layout.item_nearby_element, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNearbyElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNearbyElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ItemNearbyElementBinding>inflateInternal(inflater, R.layout.item_nearby_element, null, false, component);
  }

  public static ItemNearbyElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNearbyElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_nearby_element.
    return (ItemNearbyElementBinding)bind(component, view, R.layout.item_nearby_element);
  }
}
