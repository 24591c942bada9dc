/*
 * Gives typed access to the item_my_charging_station_loading layout and to its LoadingItem
 * variable. Callers get an instance through the inflate or bind factories. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's resource id, while the concrete
 * subclass supplies setItem.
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

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.LoadingItem;

public abstract class ItemMyChargingStationLoadingBinding extends ViewDataBinding {
  /**
   * Holds the item last stored by setItem; getItem returns it and gives null until one has been
   * stored.
   */
  @Bindable
  protected LoadingItem mItem;

  protected ItemMyChargingStationLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LoadingItem item);

  @Nullable
  public LoadingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyChargingStationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<ItemMyChargingStationLoadingBinding>inflateInternal(inflater, R.layout.item_my_charging_station_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChargingStationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root layout params are not resolved until some
    // parent adds the view.
    return ViewDataBinding.<ItemMyChargingStationLoadingBinding>inflateInternal(inflater, R.layout.item_my_charging_station_loading, null, false, component);
  }

  @NonNull
  public static ItemMyChargingStationLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of item_my_charging_station_loading, the layout whose id is passed
    // here, for the cast to match.
    return (ItemMyChargingStationLoadingBinding)bind(component, view, R.layout.item_my_charging_station_loading);
  }
}
