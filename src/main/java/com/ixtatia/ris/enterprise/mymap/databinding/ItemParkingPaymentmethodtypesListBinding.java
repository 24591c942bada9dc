/*
 * Base binding for item_parking_paymentmethodtypes_list: it holds the RecyclerView of payment
 * method types and the ParkingPaymentMethodTypesList item shown in it. Callers get an instance
 * through the static inflate overloads, which create the layout, or through the bind overloads,
 * which wrap a view already built from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. Every path ends in inflateInternal or bind with
 * R.layout.item_parking_paymentmethodtypes_list, and the subclass implements setItem and fills the
 * list.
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
 * Holder for the views of item_parking_paymentmethodtypes_list and its item.
 */
public abstract class ItemParkingPaymentmethodtypesListBinding extends ViewDataBinding {
  /**
   * The subclass constructor takes this from the mapped views. It is final, so the same
   * RecyclerView is used for the binding's lifetime.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView parkingPaymentMethodsTypesList;

  /**
   * Null until setItem runs; getItem returns it as is.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList mItem;

  protected ItemParkingPaymentmethodtypesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView parkingPaymentMethodsTypesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingPaymentMethodsTypesList = parkingPaymentMethodsTypesList;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingPaymentmethodtypesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPaymentmethodtypesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root right away; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemParkingPaymentmethodtypesListBinding>inflateInternal(inflater, R.layout.item_parking_paymentmethodtypes_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingPaymentmethodtypesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingPaymentmethodtypesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingPaymentmethodtypesListBinding>inflateInternal(inflater, R.layout.item_parking_paymentmethodtypes_list, null, false, component);
  }

  public static ItemParkingPaymentmethodtypesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingPaymentmethodtypesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for this layout, so the view must have been inflated from it.
    return (ItemParkingPaymentmethodtypesListBinding)bind(component, view, R.layout.item_parking_paymentmethodtypes_list);
  }
}
