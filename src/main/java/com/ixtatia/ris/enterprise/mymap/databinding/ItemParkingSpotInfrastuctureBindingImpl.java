/*
 * Drives the parking-infrastructure row by watching two LiveData values of the item: one feeds the
 * RecyclerView's list adapter and the other sets the height TextView. setItem and any change to a
 * watched LiveData set mDirty and schedule a rebind. executeBindings then clears mDirty,
 * re-registers both LiveData slots against the current item and pushes their values into the
 * views. The synchronized blocks guard only mDirty, so a change that arrives during a rebind marks
 * the binding dirty again.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_parking_spot_infrastucture: each observed value is re-read on every rebind.
 */
public class ItemParkingSpotInfrastuctureBindingImpl extends ItemParkingSpotInfrastuctureBinding {

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts as true, so the first rebind runs even before any item is set.
   */
  private boolean mDirty = true;

  public ItemParkingSpotInfrastuctureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the layout's 3 tagged views into an array: index 0 is the root, 1 is the
    // list and 2 is the height text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemParkingSpotInfrastuctureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of LiveData slots used in executeBindings: slot 0 for the list and slot 1
    // for the height.
    super(bindingComponent, root, 2
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // The tags were only needed to find the views, so they are cleared.
    this.infrastructureList.setTag(null);
    this.maxHeight.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views show their empty state without waiting for setItem.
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
    // Only item is recognised; any other id returns false. A value of another type throws
    // ClassCastException at the cast.
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change in either slot counts. Returning true tells the base class to schedule a rebind.
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the values are read, so a change that lands during the reads
      // sets it again instead of being lost.
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> infrastructureListData = mItem != null ? mItem.getInfrastructureList() : null;
    // A null LiveData, when there is no item, drops the observer in slot 0. Observation also needs
    // a lifecycle owner set on the binding.
    updateLiveDataRegistration(0, infrastructureListData);
    Object infrastructureListValue = infrastructureListData != null ? infrastructureListData.getValue() : null;
    androidx.lifecycle.LiveData<?> maxHeightData = mItem != null ? mItem.getMaxHeight() : null;
    updateLiveDataRegistration(1, maxHeightData);
    Object maxHeightValue = maxHeightData != null ? maxHeightData.getValue() : null;
    // A null value becomes an empty list, so no item gives an empty adapter. A value that is not a
    // List skips the call and leaves the adapter as it was.
    if (infrastructureListValue == null || infrastructureListValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.infrastructureList, infrastructureListValue != null ? (java.util.List) infrastructureListValue : java.util.Collections.emptyList(), null);
    }
    // Only a CharSequence is shown. Any other value, such as an Integer, passes null as the text.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxHeight, maxHeightValue instanceof CharSequence ? (CharSequence) maxHeightValue : null);
  }
}
