/*
 * Feeds the footer RecyclerView of item_parking_footer_details from a list LiveData on the
 * ParkingDetailFooterItem. setItem or a change in that LiveData sets mDirty and asks for a rebind.
 * executeBindings clears the flag, re-registers the LiveData under id 0 and passes its value to
 * Bindings.bindItemsToListAdapter when it is a List.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_parking_footer_details: each observed value is re-read on every rebind.
 */
public class ItemParkingFooterDetailsBindingImpl extends ItemParkingFooterDetailsBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemParkingFooterDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array of 2 views: slot 0 the root, slot 1 the RecyclerView handed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemParkingFooterDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the footer list LiveData under id 0.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.parkingFooterList.setTag(null);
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingDetailFooterItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingDetailFooterItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change of the list marks the binding dirty; returning true lets the base class schedule
    // the rebind.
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
    // A null item gives null LiveData, which clears registration slot 0.
    androidx.lifecycle.LiveData<?> parkingFooterListData = mItem != null ? mItem.getParkingFooterList() : null;
    updateLiveDataRegistration(0, parkingFooterListData);
    Object parkingFooterListValue = parkingFooterListData != null ? parkingFooterListData.getValue() : null;
    // Only a List is passed on; a null item, a null value or a value of another type makes no
    // call, so the RecyclerView is left untouched.
    if (parkingFooterListValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.parkingFooterList, (java.util.List) parkingFooterListValue, null);
    }
  }
}
