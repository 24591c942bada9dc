/*
 * Connects the item_charging_point_evse_simple_parking_element layout to an item of type
 * SimplePricingElement and exposes static factories for the binding. The inflate overloads build
 * the layout's views, and the bind overloads wrap a view already inflated from it. Each overload
 * that lacks a component parameter supplies DataBindingUtil's default component to the deprecated
 * variant. The subclass implements setItem to store the item and rebind, and getItem reads the
 * stored field.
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
 * Holder for the views of item_charging_point_evse_simple_parking_element and its item.
 */
public abstract class ItemChargingPointEvseSimpleParkingElementBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement mItem;

  /**
   * _localFieldCount is the number of observable fields that the subclass will register.
   */
  protected ItemChargingPointEvseSimpleParkingElementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointEvseSimpleParkingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the views are added to root, and with
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseSimpleParkingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvseSimpleParkingElementBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_simple_parking_element, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointEvseSimpleParkingElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseSimpleParkingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, giving a detached hierarchy without parent layout parameters.
    return ViewDataBinding.<ItemChargingPointEvseSimpleParkingElementBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_simple_parking_element, null, false, component);
  }

  public static ItemChargingPointEvseSimpleParkingElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointEvseSimpleParkingElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_charging_point_evse_simple_parking_element, since the
    // lookup is done by that layout id.
    return (ItemChargingPointEvseSimpleParkingElementBinding)bind(component, view, R.layout.item_charging_point_evse_simple_parking_element);
  }
}
