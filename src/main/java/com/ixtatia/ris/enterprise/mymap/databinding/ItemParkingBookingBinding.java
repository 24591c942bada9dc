/*
 * Declares the item_parking_booking binding: one view reference handed in by the subclass
 * constructor, a nullable BookingItem, and static factories. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass
 * R.layout.item_parking_booking to ViewDataBinding.inflateInternal or bind.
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
 * Holder for the views of item_parking_booking and its item.
 */
public abstract class ItemParkingBookingBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, from the view the subclass resolved in the layout.
   */
  @NonNull
  public final android.view.View bookingPrerequisiteInProgress;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem mItem;

  protected ItemParkingBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bookingPrerequisiteInProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingPrerequisiteInProgress = bookingPrerequisiteInProgress;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemParkingBookingBinding>inflateInternal(inflater, R.layout.item_parking_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ItemParkingBookingBinding>inflateInternal(inflater, R.layout.item_parking_booking, null, false, component);
  }

  public static ItemParkingBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_parking_booking.
    return (ItemParkingBookingBinding)bind(component, view, R.layout.item_parking_booking);
  }
}
