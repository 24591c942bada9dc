/*
 * Declares the binding type for item_walking_navi_expandable_route_details, which has no data
 * variable and exposes no views. The inflate overloads inflate the layout, and the bind overloads
 * wrap a view already inflated from it. Each returns the binding built for this layout.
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
 * Holder for the views of item_walking_navi_expandable_route_details.
 */
public abstract class ItemWalkingNaviExpandableRouteDetailsBinding extends ViewDataBinding {
  /**
   * Called by the implementing class with its local field count, and nothing more is stored here.
   */
  protected ItemWalkingNaviExpandableRouteDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWalkingNaviExpandableRouteDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalkingNaviExpandableRouteDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    // With a null root, none are applied.
    return ViewDataBinding.<ItemWalkingNaviExpandableRouteDetailsBinding>inflateInternal(inflater, R.layout.item_walking_navi_expandable_route_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalkingNaviExpandableRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalkingNaviExpandableRouteDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWalkingNaviExpandableRouteDetailsBinding>inflateInternal(inflater, R.layout.item_walking_navi_expandable_route_details, null, false, component);
  }

  public static ItemWalkingNaviExpandableRouteDetailsBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalkingNaviExpandableRouteDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalkingNaviExpandableRouteDetailsBinding)bind(component, view, R.layout.item_walking_navi_expandable_route_details);
  }
}
