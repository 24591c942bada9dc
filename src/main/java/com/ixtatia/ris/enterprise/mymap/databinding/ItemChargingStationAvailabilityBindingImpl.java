/*
 * Shows a station's availability text and colours it from two boolean LiveData. Observer slots 0,
 * 1 and 2 hold available, unknown and the text. A change in any of them, setItem or invalidateAll
 * sets the single mDirty flag. executeBindings clears the flag, re-registers all three slots and
 * recomputes both the text and the colour.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_charging_station_availability: each observed value is re-read on every rebind.
 */
public class ItemChargingStationAvailabilityBindingImpl extends ItemChargingStationAvailabilityBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemChargingStationAvailabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three tagged views are mapped: the root, the availability TextView and the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemChargingStationAvailabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] and bindings[2] are handed to the base as chargingStationAvailability and
    // stationIcon.
    super(bindingComponent, root, 3
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      );
    this.chargingStationAvailability.setTag(null);
    this.stationIcon.setTag(null);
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.charging.items.ChargingAvailabilityItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging.items.ChargingAvailabilityItem Item) {
    this.mItem = Item;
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
      // Cleared first, so a change during this pass sets it again.
      mDirty = false;
    }
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<Boolean> available = mItem != null ? mItem.isAvailable() : null;
    // A null item releases the slot, so the old item's data no longer triggers rebinds.
    updateLiveDataRegistration(0, available);
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<Boolean> unknown = mItem != null ? mItem.isUnknown() : null;
    updateLiveDataRegistration(1, unknown);
    androidx.lifecycle.MutableLiveData<String> availableText = mItem != null ? mItem.getAvailableChargingText() : null;
    updateLiveDataRegistration(2, availableText);
    // With no item or no value, the text is set to null.
    this.chargingStationAvailability.setText(availableText != null ? availableText.getValue() : null);
    // Unknown takes priority over available. If unknown is true, the unknown colour is used even
    // when available is true. If unknown is false or null and available is true, the available
    // colour is used. Otherwise the unavailable colour is used. safeUnbox turns a null Boolean
    // into false.
    int color = safeUnbox(unknown != null ? unknown.getValue() : null) ? com.ixtatia.ris.enterprise.mymap.R.color.charging_station_unknown
        : safeUnbox(available != null ? available.getValue() : null) ? com.ixtatia.ris.enterprise.mymap.R.color.charging_station_available : com.ixtatia.ris.enterprise.mymap.R.color.charging_station_unavailable;
    // The colour id is resolved to a colour using this view's context.
    this.chargingStationAvailability.setTextColor(getColorFromResource(this.chargingStationAvailability, color));
  }
}
