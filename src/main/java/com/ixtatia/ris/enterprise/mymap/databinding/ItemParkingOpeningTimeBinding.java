/*
 * Holds the TextView of an item_parking_opening_time row and the ParkingOpeningTimeItem bound to
 * it, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in inflateInternal or bind with
 * R.layout.item_parking_opening_time, so the concrete binding returned is the one the data binding
 * runtime maps to that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
 * Holder for the views of item_parking_opening_time and its item.
 */
public abstract class ItemParkingOpeningTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView day;

  /**
   * Only the subclass's setItem writes this field, and getItem returns it unchanged, so it is null
   * until an item is set.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem mItem;

  protected ItemParkingOpeningTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView day) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTimeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOpeningTimeBinding>inflateInternal(inflater, R.layout.item_parking_opening_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeningTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back unattached and the caller must add
    // it to a container.
    return ViewDataBinding.<ItemParkingOpeningTimeBinding>inflateInternal(inflater, R.layout.item_parking_opening_time, null, false, component);
  }

  public static ItemParkingOpeningTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingOpeningTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemParkingOpeningTimeBinding)bind(component, view, R.layout.item_parking_opening_time);
  }
}
