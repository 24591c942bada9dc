/*
 * Shows the payment method types of a ParkingPaymentMethodTypesList in the row's RecyclerView.
 * setItem stores the item and calls invalidateAll, which flags the binding dirty and requests a
 * rebind. executeBindings then reads getParkingPaymentMethodsTypesList, registers the LiveData in
 * observer slot 0 and passes its list to Bindings.bindItemsToListAdapter. When the LiveData later
 * emits, onFieldChange marks the binding dirty so the next pass rebinds the list.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_parking_paymentmethodtypes_list: each observed value is re-read on every rebind.
 */
public class ItemParkingPaymentmethodtypesListBindingImpl extends ItemParkingPaymentmethodtypesListBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemParkingPaymentmethodtypesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: the root at index 0 and the RecyclerView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemParkingPaymentmethodtypesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observer slot, used for the one LiveData read in executeBindings.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.parkingPaymentMethodsTypesList.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      // A variable of another type makes this cast throw ClassCastException.
      setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentMethodTypesList item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirty = true;
    }
    // It returns true for any field, so any observed change counts and the views are bound again.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> parkingPaymentMethodsTypesListData = mItem != null ? mItem.getParkingPaymentMethodsTypesList() : null;
    updateLiveDataRegistration(0, parkingPaymentMethodsTypesListData);
    Object parkingPaymentMethodsTypesListValue = parkingPaymentMethodsTypesListData != null ? parkingPaymentMethodsTypesListData.getValue() : null;
    // The call is skipped when the item or the value is null, or the value is not a List, so the
    // RecyclerView keeps its previous contents.
    if (parkingPaymentMethodsTypesListValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.parkingPaymentMethodsTypesList, (java.util.List) parkingPaymentMethodsTypesListValue, null);
    }
  }
}
