/*
 * Declares the typed view holder for the item_charging_station layout. It exposes the seven views
 * of that layout as final fields and keeps the ChargingStationItem being shown in mItem. Static
 * inflate and bind factories all pass R.layout.item_charging_station to ViewDataBinding, with the
 * default binding component unless one is given. A subclass supplies setItem, and getItem only
 * reads back what was last stored.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ItemChargingStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView chargingStationAddress;

  @NonNull
  public final TextView chargingStationAvailability;

  @NonNull
  public final TextView chargingStationDistance;

  @NonNull
  public final ImageView chargingStationIcon;

  @NonNull
  public final ImageView distanceMarkerIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View dotDivider;

  @Bindable
  protected ChargingStationItem mItem;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells the base class
   * how many observable sources may have listeners registered under local ids.
   */
  protected ItemChargingStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chargingStationAddress, TextView chargingStationAvailability,
      TextView chargingStationDistance, ImageView chargingStationIcon, ImageView distanceMarkerIcon,
      View divider, View dotDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingStationAddress = chargingStationAddress;
    this.chargingStationAvailability = chargingStationAvailability;
    this.chargingStationDistance = chargingStationDistance;
    this.chargingStationIcon = chargingStationIcon;
    this.distanceMarkerIcon = distanceMarkerIcon;
    this.divider = divider;
    this.dotDivider = dotDivider;
  }

  /**
   * The implementation stores the item, re-registers its observers and schedules a rebind. Passing
   * null clears the bound values on the next pass.
   */
  public abstract void setItem(@Nullable ChargingStationItem item);

  @Nullable
  public ChargingStationItem getItem() {
    return mItem;
  }

  /**
   * root supplies layout parameters for the inflated view, and with attachToRoot true the view is
   * also added to root.
   */
  @NonNull
  public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingStationBinding>inflateInternal(inflater, R.layout.item_charging_station, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChargingStationBinding>inflateInternal(inflater, R.layout.item_charging_station, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_charging_station instead of inflating a new one.
   */
  public static ItemChargingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemChargingStationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChargingStationBinding)bind(component, view, R.layout.item_charging_station);
  }
}
