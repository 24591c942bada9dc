/*
 * Pairs the item_charging_opening_time_unknown layout with an OpeningTimeUnknownItem and offers
 * static factories that create this binding. The inflate overloads inflate that layout, and the
 * bind overloads wrap a view that is already its root. Each overload without a component parameter
 * forwards DataBindingUtil's default component to its deprecated counterpart. setItem is
 * implemented by the subclass, while getItem simply returns mItem.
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
 * Holder for the views of item_charging_opening_time_unknown and its item.
 */
public abstract class ItemChargingOpeningTimeUnknownBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeUnknownItem mItem;

  protected ItemChargingOpeningTimeUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeUnknownItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeUnknownItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingOpeningTimeUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, which follows LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingOpeningTimeUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingOpeningTimeUnknownBinding>inflateInternal(inflater, R.layout.item_charging_opening_time_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingOpeningTimeUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingOpeningTimeUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<ItemChargingOpeningTimeUnknownBinding>inflateInternal(inflater, R.layout.item_charging_opening_time_unknown, null, false, component);
  }

  public static ItemChargingOpeningTimeUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingOpeningTimeUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of item_charging_opening_time_unknown for this lookup to yield a
    // binding of this type.
    return (ItemChargingOpeningTimeUnknownBinding)bind(component, view, R.layout.item_charging_opening_time_unknown);
  }
}
