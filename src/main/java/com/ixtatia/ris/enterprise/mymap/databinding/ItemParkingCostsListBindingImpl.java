/*
 * Binds a ParkingCostList to item_parking_costs_list: a Boolean LiveData controls whether the cost
 * message is shown, and a list LiveData feeds the RecyclerView through
 * Bindings.bindItemsToListAdapter. setItem and changes in either LiveData set mDirty and request a
 * rebind. executeBindings clears the flag, re-registers both LiveData under ids 0 and 1 and pushes
 * their current values into the views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_parking_costs_list: each observed value is re-read on every rebind.
 */
public class ItemParkingCostsListBindingImpl extends ItemParkingCostsListBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;

  private boolean mDirty = true;

  public ItemParkingCostsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array of 3 views: slot 0 the root, 1 the cost message view passed to the base class, 2 the
    // RecyclerView kept privately.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemParkingCostsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: the message flag (id 0) and the cost list (id 1).
    super(bindingComponent, root, 2
      , (android.view.View) bindings[1]
      );
    this.showCostMessage.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostList) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostList item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change in either LiveData causes a full pass, so both values are re-read, not just the one
    // that changed.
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
    androidx.lifecycle.LiveData<?> showCostMessageData = mItem != null ? mItem.getShowCostMessage() : null;
    updateLiveDataRegistration(0, showCostMessageData);
    Object showCostMessageValue = showCostMessageData != null ? showCostMessageData.getValue() : null;
    // Only Boolean.TRUE shows the message; null, false or another type hides it with GONE.
    this.showCostMessage.setVisibility(Boolean.TRUE.equals(showCostMessageValue) ? View.VISIBLE : View.GONE);
    androidx.lifecycle.LiveData<?> costsData = mItem != null ? mItem.getParkingCostList() : null;
    updateLiveDataRegistration(1, costsData);
    Object costsValue = costsData != null ? costsData.getValue() : null;
    // A null value, including one from a null item, is bound as an empty list; a non-null value
    // that is not a List is skipped and no call is made.
    if (costsValue == null || costsValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.mboundView2, costsValue != null ? (java.util.List) costsValue : java.util.Collections.emptyList(), null);
    }
  }
}
