/*
 * Shows a ParkingAvailabilityItem's total and free spot counts in two TextViews. setItem stores
 * the item and requests a rebind. executeBindings reads both LiveData values, registering the
 * total in observer slot 0 and the free count in slot 1, and writes each one as text. A later
 * change in either LiveData reaches onFieldChange, which marks the binding dirty so both texts are
 * refreshed on the next pass.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_parking_spot_availability: each observed value is re-read on every rebind.
 */
public class ItemParkingSpotAvailabilityBindingImpl extends ItemParkingSpotAvailabilityBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemParkingSpotAvailabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: the root at 0, total spots at 1 and free spots at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemParkingSpotAvailabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observer slots, one for each LiveData.
    super(bindingComponent, root, 2
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.totalParkingSpots.setTag(null);
    this.freeParkingSpots.setTag(null);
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingAvailabilityItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    // Marks the binding dirty and requests a rebind, so the new item's values appear on the next
    // binding pass.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the values are read, so an update that arrives during the bind
      // is not lost.
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> totalParkingSpotsData = mItem != null ? mItem.getTotalParkingSpots() : null;
    updateLiveDataRegistration(0, totalParkingSpotsData);
    Object totalParkingSpotsValue = totalParkingSpotsData != null ? totalParkingSpotsData.getValue() : null;
    androidx.lifecycle.LiveData<?> freeParkingSpotsData = mItem != null ? mItem.getFreeParkingSpots() : null;
    updateLiveDataRegistration(1, freeParkingSpotsData);
    Object freeParkingSpotsValue = freeParkingSpotsData != null ? freeParkingSpotsData.getValue() : null;
    // Only CharSequence values are shown. A number such as an Integer 42, a null value or a
    // missing item leaves the text empty.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalParkingSpots, totalParkingSpotsValue instanceof CharSequence ? (CharSequence) totalParkingSpotsValue : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeParkingSpots, freeParkingSpotsValue instanceof CharSequence ? (CharSequence) freeParkingSpotsValue : null);
  }
}
