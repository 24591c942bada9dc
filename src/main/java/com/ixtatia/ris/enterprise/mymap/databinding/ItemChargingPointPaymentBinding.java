/*
 * Declares the abstract binding type for the payment item layout; it keeps the bound PaymentItem
 * in mItem and leaves setItem to the implementing class. Every static inflate and bind method
 * resolves to R.layout.item_charging_point_payment, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem;

public abstract class ItemChargingPointPaymentBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  protected PaymentItem mItem;
  /**
   * _localFieldCount is the number of observed slots the subclass uses; the payment implementation
   * passes 5.
   */
  protected ItemChargingPointPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItem(@Nullable PaymentItem Item);
  @Nullable
  public PaymentItem getItem() {
    return mItem;
  }
  @NonNull
  public static ItemChargingPointPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemChargingPointPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal is always given the payment layout id here.
    return (ItemChargingPointPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_charging_point_payment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemChargingPointPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemChargingPointPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and without attaching, so the caller adds the returned root to a
    // hierarchy itself.
    return (ItemChargingPointPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_charging_point_payment, null, false, bindingComponent);
  }
  public static ItemChargingPointPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemChargingPointPaymentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from item_charging_point_payment, or the returned binding will not be of
    // this type.
    return (ItemChargingPointPaymentBinding)bind(bindingComponent, view, R.layout.item_charging_point_payment);
  }
}
