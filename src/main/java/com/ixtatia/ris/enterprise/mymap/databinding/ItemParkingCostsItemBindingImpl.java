/*
 * Shows the duration-for-price text of a ParkingCostItem in the row's single TextView. setItem, or
 * a change in that MutableLiveData, sets mDirty and asks for a rebind. executeBindings clears the
 * flag, re-registers the LiveData under id 0 and copies its current value into the text view.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_parking_costs_item: each observed value is re-read on every rebind.
 */
public class ItemParkingCostsItemBindingImpl extends ItemParkingCostsItemBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  private boolean mDirty = true;

  public ItemParkingCostsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array of 2 views: slot 0 the root, slot 1 the text view; neither goes to the base class, so
    // both are held privately here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemParkingCostsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the duration LiveData registered under id 0.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change of the duration value marks the binding dirty; returning true lets the base class
    // schedule the rebind.
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirty = false;
    }
    // With no item the LiveData is null, which clears registration slot 0.
    androidx.lifecycle.MutableLiveData<String> durationForPrice = mItem != null ? mItem.getDurationForPrice() : null;
    updateLiveDataRegistration(0, durationForPrice);
    // A null item or a null value passes null to setText.
    this.mboundView1.setText(durationForPrice != null ? durationForPrice.getValue() : null);
  }
}
