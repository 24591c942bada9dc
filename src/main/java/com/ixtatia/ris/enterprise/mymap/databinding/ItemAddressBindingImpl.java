/*
 * Shows an address row whose address, distance and duration texts come from three LiveData held by
 * the current AddressItem. The texts are refreshed whenever any of the three changes. Setting the
 * item stores it, notifies property observers and schedules a rebind. executeBindings re-registers
 * the three sources in slots 0 to 2 and copies their current values into the text views. The dirty
 * flag, guarded by the instance lock, records that a rebind is due.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_address: the address, distance and duration texts follow the item's live data.
 */
public class ItemAddressBindingImpl extends ItemAddressBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects seven views indexed by their binding tag: the root at 0 and six child
    // views at 1 to 6, handed to the superclass in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observer slots, one for each LiveData read in executeBindings.
    super(bindingComponent, root, 3
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      );
    // The tags used to find these views during mapping are cleared once the views are held as
    // fields.
    this.chargingLocationAddress.setTag(null);
    this.dotDivider.setTag(null);
    this.routeChargingStationDistance.setTag(null);
    this.routeChargingStationDuration.setTag(null);
    this.routeDistanceMarkerIcon.setTag(null);
    this.routeDurationIcon.setTag(null);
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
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
      mDirty = false;
    }
    com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem item = mItem;
    // Registering before reading values means a later change in any of the three sources marks the
    // binding dirty; with no item all three slots are released.
    updateLiveDataRegistration(0, item != null ? item.getAddress() : null);
    updateLiveDataRegistration(1, item != null ? item.getDistance() : null);
    updateLiveDataRegistration(2, item != null ? item.getDuration() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingLocationAddress, item != null ? item.getAddress().getValue() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeChargingStationDistance, item != null ? item.getDistance().getValue() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeChargingStationDuration, item != null ? item.getDuration().getValue() : null);
  }
}
