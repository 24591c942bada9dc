/*
 * Exposes twelve views of the dialog_stop_onstreet_parking layout: nine TextViews and three
 * divider Views. It creates bindings for that layout through static factories that inflate it or
 * attach to an existing view. Every factory reaches ViewDataBinding.inflateInternal or the
 * inherited bind with the layout id, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). All view fields are final and set only in the
 * constructor.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

@SuppressWarnings("unused")
public abstract class DialogStopOnstreetParkingBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrivalLabel;

  @NonNull
  public final TextView departureLabel;

  /**
   * The three dividers are typed as plain View, so only View members such as visibility are
   * reachable on them without a cast.
   */
  @NonNull
  public final View dividerArrival;

  @NonNull
  public final View dividerDeparture;

  @NonNull
  public final View dividerDuration;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView parkingDurationTime;

  @NonNull
  public final TextView parkingPrice;

  @NonNull
  public final TextView paymentArrivalTime;

  @NonNull
  public final TextView paymentDepartureTime;

  @NonNull
  public final TextView priceTaxLabel;

  @NonNull
  public final TextView priceTitle;

  /**
   * Parameters follow alphabetical field order, not position in the layout, so the subclass must
   * reorder its array slots to match; for example parkingPrice, the eighth view argument, receives
   * bindings[12].
   */
  protected DialogStopOnstreetParkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrivalLabel, TextView departureLabel, View dividerArrival,
      View dividerDeparture, View dividerDuration, TextView durationLabel,
      TextView parkingDurationTime, TextView parkingPrice, TextView paymentArrivalTime,
      TextView paymentDepartureTime, TextView priceTaxLabel, TextView priceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalLabel = arrivalLabel;
    this.departureLabel = departureLabel;
    this.dividerArrival = dividerArrival;
    this.dividerDeparture = dividerDeparture;
    this.dividerDuration = dividerDuration;
    this.durationLabel = durationLabel;
    this.parkingDurationTime = parkingDurationTime;
    this.parkingPrice = parkingPrice;
    this.paymentArrivalTime = paymentArrivalTime;
    this.paymentDepartureTime = paymentDepartureTime;
    this.priceTaxLabel = priceTaxLabel;
    this.priceTitle = priceTitle;
  }

  @NonNull
  public static DialogStopOnstreetParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopOnstreetParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and only when attachToRoot is true is the inflated view
    // also added to root.
    return ViewDataBinding.<DialogStopOnstreetParkingBinding>inflateInternal(inflater, R.layout.dialog_stop_onstreet_parking, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStopOnstreetParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopOnstreetParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view stays detached and has no parent layout
    // parameters.
    return ViewDataBinding.<DialogStopOnstreetParkingBinding>inflateInternal(inflater, R.layout.dialog_stop_onstreet_parking, null, false, component);
  }

  @NonNull
  public static DialogStopOnstreetParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopOnstreetParkingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from dialog_stop_onstreet_parking; the cast narrows the
    // general binding from bind to this type.
    return (DialogStopOnstreetParkingBinding)bind(component, view, R.layout.dialog_stop_onstreet_parking);
  }
}
