/*
 * Abstract binding for the item_charging_station_availability2 layout. It holds the availability
 * text, the restriction text, the station icon and the bound ChargingAvailabilityItem from the
 * charging2 package. Its static inflate and bind methods build instances from that layout;
 * overloads without a component use DataBindingUtil's default component, and setItem is left to
 * the subclass.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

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

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityItem;

public abstract class ItemChargingStationAvailability2Binding extends ViewDataBinding {
  @NonNull
  public final TextView chargingStationAvailability;

  @NonNull
  public final TextView chargingStationRestricted;

  @NonNull
  public final ImageView stationIcon;

  @Nullable
  public ChargingAvailabilityItem getItem() {
    return mItem;
  }

  /**
   * The implementation in this document stores the item in mItem, observes it and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable ChargingAvailabilityItem Item);

  /**
   * _localFieldCount is the number of observed values the subclass tracks; the view references
   * arrive already mapped from the layout.
   */
  protected ItemChargingStationAvailability2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chargingStationAvailability, TextView chargingStationRestricted,
      ImageView stationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingStationAvailability = chargingStationAvailability;
    this.chargingStationRestricted = chargingStationRestricted;
    this.stationIcon = stationIcon;
  }

  /**
   * Read by getItem and written by the subclass's setItem.
   */
  @Bindable
  protected ChargingAvailabilityItem mItem;

  @NonNull
  public static ItemChargingStationAvailability2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationAvailability2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view that has no parent layout
    // params.
    return ViewDataBinding.<ItemChargingStationAvailability2Binding>inflateInternal(inflater, R.layout.item_charging_station_availability2, null, false, component);
  }

  @NonNull
  public static ItemChargingStationAvailability2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationAvailability2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a parent and attachToRoot true, the inflated row is added to that parent.
    return ViewDataBinding.<ItemChargingStationAvailability2Binding>inflateInternal(inflater, R.layout.item_charging_station_availability2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingStationAvailability2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationAvailability2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this type.
    return (ItemChargingStationAvailability2Binding)bind(component, view, R.layout.item_charging_station_availability2);
  }
}
