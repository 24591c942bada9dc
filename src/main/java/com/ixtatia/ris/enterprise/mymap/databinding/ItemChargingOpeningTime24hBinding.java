/*
 * Declares the view holder for the item_charging_opening_time_24h layout; it keeps the
 * OpeningTime24hItem it displays and exposes no child views. The static inflate overloads call
 * ViewDataBinding.inflateInternal with that layout. The bind overloads attach to an existing view
 * of the layout. Either way the concrete subclass supplies setItem.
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
 * Holder for the views of item_charging_opening_time_24h and its item.
 */
public abstract class ItemChargingOpeningTime24hBinding extends ViewDataBinding {
  /**
   * Written only through setItem in the subclass; getItem returns null until an item is set.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTime24hItem mItem;

  protected ItemChargingOpeningTime24hBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTime24hItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTime24hItem getItem() {
    return mItem;
  }

  /**
   * Passes the default binding component; with attachToRoot false the parent only provides layout
   * parameters.
   */
  @NonNull
  public static ItemChargingOpeningTime24hBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingOpeningTime24hBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingOpeningTime24hBinding>inflateInternal(inflater, R.layout.item_charging_opening_time_24h, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  @NonNull
  public static ItemChargingOpeningTime24hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingOpeningTime24hBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingOpeningTime24hBinding>inflateInternal(inflater, R.layout.item_charging_opening_time_24h, null, false, component);
  }

  /**
   * Uses the default binding component to attach to an already inflated view of this layout.
   */
  public static ItemChargingOpeningTime24hBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingOpeningTime24hBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChargingOpeningTime24hBinding)bind(component, view, R.layout.item_charging_opening_time_24h);
  }
}
