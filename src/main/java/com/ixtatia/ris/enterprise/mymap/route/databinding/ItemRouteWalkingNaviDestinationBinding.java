/*
 * Declares the binding type for item_route_walking_navi_destination and the ways to obtain one.
 * The inflate overloads inflate that layout and return its binding. The bind overloads return the
 * binding of a view already inflated from it. The WalkingDestinationItem lives in mItem, which the
 * implementing class reads for its views and taps. Setting it is left to that class.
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
 * Holder for the views of item_route_walking_navi_destination and its item.
 */
public abstract class ItemRouteWalkingNaviDestinationBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingDestinationItem mItem;

  protected ItemRouteWalkingNaviDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingDestinationItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingDestinationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteWalkingNaviDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteWalkingNaviDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    // With a null root, no parent-derived parameters are applied.
    return ViewDataBinding.<ItemRouteWalkingNaviDestinationBinding>inflateInternal(inflater, R.layout.item_route_walking_navi_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteWalkingNaviDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteWalkingNaviDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteWalkingNaviDestinationBinding>inflateInternal(inflater, R.layout.item_route_walking_navi_destination, null, false, component);
  }

  public static ItemRouteWalkingNaviDestinationBinding bind(@NonNull View view) {
    // Takes a view already inflated from this layout and returns its binding, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteWalkingNaviDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRouteWalkingNaviDestinationBinding)bind(component, view, R.layout.item_route_walking_navi_destination);
  }
}
