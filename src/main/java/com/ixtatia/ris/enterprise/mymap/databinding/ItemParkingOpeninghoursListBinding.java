/*
 * Base binding for item_parking_openinghours_list: it exposes the RecyclerView that lists opening
 * hours and keeps the ParkingOpeningHourList bound to it. The static inflate overloads create the
 * layout, and the bind overloads wrap a view that already shows it. Overloads without a component
 * hand DataBindingUtil.getDefaultComponent() to the deprecated overloads. All paths end in
 * inflateInternal or bind with R.layout.item_parking_openinghours_list, and the subclass fills the
 * list when it binds.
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
 * Holder for the views of item_parking_openinghours_list and its item.
 */
public abstract class ItemParkingOpeninghoursListBinding extends ViewDataBinding {
  /**
   * The subclass passes this in from its mapped views, and it is final, so it is never reassigned
   * after construction.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView parkingOpeningHourList;

  /**
   * Set by the subclass's setItem; it stays null until an item is given.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningHourList mItem;

  protected ItemParkingOpeninghoursListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView parkingOpeningHourList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingOpeningHourList = parkingOpeningHourList;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningHourList item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningHourList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingOpeninghoursListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeninghoursListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the row is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<ItemParkingOpeninghoursListBinding>inflateInternal(inflater, R.layout.item_parking_openinghours_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingOpeninghoursListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeninghoursListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row comes back detached.
    return ViewDataBinding.<ItemParkingOpeninghoursListBinding>inflateInternal(inflater, R.layout.item_parking_openinghours_list, null, false, component);
  }

  public static ItemParkingOpeninghoursListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingOpeninghoursListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParkingOpeninghoursListBinding)bind(component, view, R.layout.item_parking_openinghours_list);
  }
}
