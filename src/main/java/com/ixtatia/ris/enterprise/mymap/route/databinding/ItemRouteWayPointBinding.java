/*
 * Declares the binding type for item_route_way_point. It keeps the WayPointItem in mItem for the
 * implementing class, which also owns the views and setItem. The inflate overloads inflate the
 * layout and return its binding, and the bind overloads return the binding of an already inflated
 * view.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.R;

/**
 * Holder for the views of item_route_way_point and its item.
 */
public abstract class ItemRouteWayPointBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem mItem;

  protected ItemRouteWayPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteWayPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteWayPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemRouteWayPointBinding>inflateInternal(inflater, R.layout.item_route_way_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteWayPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteWayPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteWayPointBinding>inflateInternal(inflater, R.layout.item_route_way_point, null, false, component);
  }

  public static ItemRouteWayPointBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_route_way_point, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteWayPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRouteWayPointBinding)bind(component, view, R.layout.item_route_way_point);
  }
}
