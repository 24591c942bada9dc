/*
 * Declares the binding type for item_route_walking_start. It exposes the address TextView and
 * holds the WalkingStartItem in mItem for the implementing class to bind. The inflate overloads
 * create the view and its binding. The bind overloads wrap a view already inflated from this
 * layout.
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
 * Holder for the views of item_route_walking_start and its item.
 */
public abstract class ItemRouteWalkingStartBinding extends ViewDataBinding {
  /**
   * Assigned once from the view that the implementing class looks up, and final, so it never
   * changes after construction.
   */
  @NonNull
  public final android.widget.TextView address;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem mItem;

  protected ItemRouteWalkingStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView address) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items.WalkingStartItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteWalkingStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteWalkingStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteWalkingStartBinding>inflateInternal(inflater, R.layout.item_route_walking_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteWalkingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteWalkingStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view and no
    // parent-derived layout parameters are applied.
    return ViewDataBinding.<ItemRouteWalkingStartBinding>inflateInternal(inflater, R.layout.item_route_walking_start, null, false, component);
  }

  public static ItemRouteWalkingStartBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from item_route_walking_start, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteWalkingStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRouteWalkingStartBinding)bind(component, view, R.layout.item_route_walking_start);
  }
}
