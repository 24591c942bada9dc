/*
 * Declares the view holder for item_parking_opening_hours_header: it exposes the parking time
 * text, the opening time RecyclerView and the showParkingTimeDetails view, plus the bindable
 * ParkingOpeningTime item, and leaves setItem to a concrete binding. Static inflate overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * inflate R.layout.item_parking_opening_hours_header through ViewDataBinding.inflateInternal. bind
 * attaches a binding to a view that already has this layout.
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
 * Holder for the views of item_parking_opening_hours_header and its item.
 */
public abstract class ItemParkingOpeningHoursHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView parkingTimeText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView openingTimeList;

  @NonNull
  public final android.view.View showParkingTimeDetails;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime mItem;

  /**
   * The three views must be passed in the order text, list, details view, since each parameter is
   * stored in the field of the same position.
   */
  protected ItemParkingOpeningHoursHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView parkingTimeText,
      androidx.recyclerview.widget.RecyclerView openingTimeList,
      android.view.View showParkingTimeDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingTimeText = parkingTimeText;
    this.openingTimeList = openingTimeList;
    this.showParkingTimeDetails = showParkingTimeDetails;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingOpeningHoursHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated header to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeningHoursHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is handed unchanged to inflateInternal together with this layout
    // id.
    return ViewDataBinding.<ItemParkingOpeningHoursHeaderBinding>inflateInternal(inflater, R.layout.item_parking_opening_hours_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingOpeningHoursHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeningHoursHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemParkingOpeningHoursHeaderBinding>inflateInternal(inflater, R.layout.item_parking_opening_hours_header, null, false, component);
  }

  public static ItemParkingOpeningHoursHeaderBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingOpeningHoursHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_parking_opening_hours_header; the layout id
    // tells the data binding library which binding to build for the view.
    return (ItemParkingOpeningHoursHeaderBinding)bind(component, view, R.layout.item_parking_opening_hours_header);
  }
}
