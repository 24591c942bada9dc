/*
 * Abstract binding for the item_charging_station_availability layout. It holds the availability
 * text and station icon views plus a bound ChargingAvailabilityItem from the ui.charging package,
 * a different type from the one the availability2 binding uses. Static inflate and bind methods
 * build instances from that layout, and overloads without a component use DataBindingUtil's
 * default component. setItem is abstract, so a subclass decides how the item is observed and
 * applied.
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
import com.ixtatia.ris.enterprise.mymap.ui.charging.items.ChargingAvailabilityItem;

public abstract class ItemChargingStationAvailabilityBinding extends ViewDataBinding {
  @NonNull
  public final TextView chargingStationAvailability;

  @NonNull
  public final ImageView stationIcon;

  @Nullable
  public ChargingAvailabilityItem getItem() {
    return mItem;
  }

  /**
   * Takes the ui.charging item type; a charging2 item does not fit here.
   */
  public abstract void setItem(@Nullable ChargingAvailabilityItem Item);

  /**
   * The two view references arrive already mapped from the layout; _localFieldCount is the number
   * of values the subclass observes.
   */
  protected ItemChargingStationAvailabilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chargingStationAvailability, ImageView stationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingStationAvailability = chargingStationAvailability;
    this.stationIcon = stationIcon;
  }

  /**
   * Read by getItem and written by the subclass's setItem.
   */
  @Bindable
  protected ChargingAvailabilityItem mItem;

  @NonNull
  public static ItemChargingStationAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view without parent layout
    // params.
    return ViewDataBinding.<ItemChargingStationAvailabilityBinding>inflateInternal(inflater, R.layout.item_charging_station_availability, null, false, component);
  }

  @NonNull
  public static ItemChargingStationAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a parent and attachToRoot true, the inflated row is added to that parent.
    return ViewDataBinding.<ItemChargingStationAvailabilityBinding>inflateInternal(inflater, R.layout.item_charging_station_availability, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingStationAvailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationAvailabilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this type.
    return (ItemChargingStationAvailabilityBinding)bind(component, view, R.layout.item_charging_station_availability);
  }
}
