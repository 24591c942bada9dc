/*
 * Shows one nearby place as an icon and a label, both chosen from the type held in the item's
 * element LiveData, which is observed in slot 0. setItem, invalidateAll or a change in that
 * LiveData sets the single mDirty flag. executeBindings clears it, re-registers the slot and
 * passes the current type to two helpers.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_nearby_element: each observed value is re-read on every rebind.
 */
public class ItemNearbyElementBindingImpl extends ItemNearbyElementBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private boolean mDirty = true;

  public ItemNearbyElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three tagged views are mapped, the root, an ImageView and a TextView, but there is only one
    // observer slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemNearbyElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByElementItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByElementItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    // invalidateAll sets mDirty and schedules the pass.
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
      // Cleared first, so a change during this pass sets it again.
      mDirty = false;
    }
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationNearByType> element = mItem != null ? mItem.getElement() : null;
    // A null item releases the slot, so the old item's element stops triggering rebinds.
    updateLiveDataRegistration(0, element);
    // The icon and the text are derived from the same value, which is read once for each helper;
    // with no item, both helpers get null.
    com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.nearbyIconByType(this.mboundView1, element != null ? element.getValue() : null);
    com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.nearbyTextByType(this.mboundView2, element != null ? element.getValue() : null);
  }
}
