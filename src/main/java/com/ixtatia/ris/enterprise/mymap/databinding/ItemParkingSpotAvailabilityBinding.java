/*
 * Base binding for item_parking_spot_availability: it exposes two TextViews, one for the total and
 * one for the free parking spots, and keeps the ParkingAvailabilityItem they display. Static
 * inflate overloads create the layout, and bind overloads wrap an existing view. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones. Every path
 * ends in inflateInternal or bind with R.layout.item_parking_spot_availability, and the subclass
 * writes the item's values into the two views.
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
 * Holder for the views of item_parking_spot_availability and its item.
 */
public abstract class ItemParkingSpotAvailabilityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView totalParkingSpots;

  @NonNull
  public final android.widget.TextView freeParkingSpots;

  /**
   * Null until the subclass's setItem stores an item.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem mItem;

  /**
   * The two views arrive in this order, total then free, matching indices 1 and 2 of the
   * subclass's mapped views.
   */
  protected ItemParkingSpotAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView totalParkingSpots,
      android.widget.TextView freeParkingSpots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalParkingSpots = totalParkingSpots;
    this.freeParkingSpots = freeParkingSpots;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingSpotAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or root only lends its layout
    // parameters.
    return ViewDataBinding.<ItemParkingSpotAvailabilityBinding>inflateInternal(inflater, R.layout.item_parking_spot_availability, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingSpotAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotAvailabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is returned detached.
    return ViewDataBinding.<ItemParkingSpotAvailabilityBinding>inflateInternal(inflater, R.layout.item_parking_spot_availability, null, false, component);
  }

  public static ItemParkingSpotAvailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingSpotAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParkingSpotAvailabilityBinding)bind(component, view, R.layout.item_parking_spot_availability);
  }
}
