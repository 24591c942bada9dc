/*
 * Fills the opening-times container from the item's station data. One boolean dirty flag stands
 * for every binding; setItem, invalidateAll or any change in the observed LiveData sets it. Each
 * pass therefore re-registers slot 0 and rebuilds the container from the current value.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_charging_point_opening_time: each observed value is re-read on every rebind.
 */
public class ItemChargingPointOpeningTimeBindingImpl extends ItemChargingPointOpeningTimeBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  private boolean mDirty = true;

  public ItemChargingPointOpeningTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two tagged views are mapped, the root and the LinearLayout, while the super call declares
    // one observer slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemChargingPointOpeningTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // mDirty is already true, so this only schedules the first pass.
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    // invalidateAll both sets mDirty and requests the rebind.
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
      // Cleared before reading, so a change during this pass sets it again and is not lost.
      mDirty = false;
    }
    androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData> stationData = mItem != null ? mItem.getStationData() : null;
    // A null item releases slot 0, so the previous item's station data stops triggering rebinds.
    updateLiveDataRegistration(0, stationData);
    // Null is passed when there is no item or no value yet.
    com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.addOpeningTimes(this.mboundView1, stationData != null ? stationData.getValue() : null);
  }
}
