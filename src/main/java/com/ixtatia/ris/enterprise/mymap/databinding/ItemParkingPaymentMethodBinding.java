/*
 * Holds the ParkingCostMethodItem bound to the payment method item layout and provides inflate and
 * bind entry points for R.layout.item_parking_payment_method. It exposes no view fields, so all
 * view updates happen inside the ItemParkingPaymentMethodBindingImpl subclass through setItem.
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
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostMethodItem;

public abstract class ItemParkingPaymentMethodBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and read by getItem and the rebind pass; null until setItem
   * is called.
   */
  @Bindable
  protected ParkingCostMethodItem mItem;

  /**
   * No view references are passed up, unlike the payment binding, because this class exposes none.
   */
  protected ItemParkingPaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ParkingCostMethodItem item);

  @Nullable
  public ParkingCostMethodItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPaymentMethodBinding>inflateInternal(inflater, R.layout.item_parking_payment_method, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ItemParkingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPaymentMethodBinding>inflateInternal(inflater, R.layout.item_parking_payment_method, null, false, component);
  }

  /**
   * For a view already inflated from item_parking_payment_method, using the default component.
   */
  @NonNull
  public static ItemParkingPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingPaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemParkingPaymentMethodBinding)bind(component, view, R.layout.item_parking_payment_method);
  }
}
