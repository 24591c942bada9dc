/*
 * Holds the four labels of the dialog_parking_payable_time layout and creates bindings for it,
 * either by inflating the layout or by attaching to a view already inflated from it. Every factory
 * overload ends in ViewDataBinding.inflateInternal or the inherited bind with that layout id.
 * Overloads that take no component fill in DataBindingUtil.getDefaultComponent(). The label fields
 * are final and set once in the constructor.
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
public abstract class DialogParkingPayableTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView chargingTimeLabel;

  @NonNull
  public final TextView parkingAutomaticallyPayLabel;

  @NonNull
  public final TextView parkingChargeLabel;

  @NonNull
  public final TextView startParkingLabel;

  /**
   * All four view parameters are TextView, so a subclass that swaps two of them still compiles but
   * binds the wrong label to a field; this parameter order is the contract the subclass's casts
   * must follow.
   */
  protected DialogParkingPayableTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chargingTimeLabel, TextView parkingAutomaticallyPayLabel,
      TextView parkingChargeLabel, TextView startParkingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingTimeLabel = chargingTimeLabel;
    this.parkingAutomaticallyPayLabel = parkingAutomaticallyPayLabel;
    this.parkingChargeLabel = parkingChargeLabel;
    this.startParkingLabel = startParkingLabel;
  }

  @NonNull
  public static DialogParkingPayableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters to the inflated view; with
    // true the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingPayableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogParkingPayableTimeBinding>inflateInternal(inflater, R.layout.dialog_parking_payable_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogParkingPayableTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingPayableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root view that has no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogParkingPayableTimeBinding>inflateInternal(inflater, R.layout.dialog_parking_payable_time, null, false, component);
  }

  @NonNull
  public static DialogParkingPayableTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingPayableTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogParkingPayableTimeBinding)bind(component, view, R.layout.dialog_parking_payable_time);
  }
}
