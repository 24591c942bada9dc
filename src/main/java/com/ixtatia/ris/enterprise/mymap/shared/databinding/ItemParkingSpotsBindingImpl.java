/*
 * Shows one parking entry from a ParkingItem in the item_parking_spots row and forwards clicks on
 * the row to the item. executeBindings registers four LiveData strings from the item (title,
 * address, distance and availability text) in slots 0 to 3 and copies their values into text
 * views. It then applies the item's non-observable icon, spot colour and availability visibility.
 * Later changes to the registered LiveData reach onFieldChange, which marks the binding dirty and
 * triggers another pass.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.BR;

/**
 * Binds item_parking_spots: each observed value is re-read on every rebind.
 */
public class ItemParkingSpotsBindingImpl extends ItemParkingSpotsBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemParkingSpotsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine tagged views: the root at index 0 and eight content views at indices 1 to 8, passed to
    // the superclass in the order of its constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private ItemParkingSpotsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots, one for each LiveData registered in executeBindings.
    super(bindingComponent, root, 4
      , (android.widget.ImageView) bindings[1]
      , (android.view.View) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.TextView) bindings[8]
      );
    this.distanceMarkerIcon.setTag(null);
    this.divider.setTag(null);
    this.dotDivider.setTag(null);
    this.parkingSpotDistance.setTag(null);
    this.parkingSpotsAddress.setTag(null);
    this.parkingSpotsAvailability.setTag(null);
    this.parkingSpotsIcon.setTag(null);
    this.parkingSpotsTitle.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // The click listener reads mItem at click time. A click before any item is set does nothing.
    this.mboundView0.setOnClickListener(view -> {
      if (mItem != null) mItem.onClicked();
    });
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
      setItem((com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  /**
   * Any registered LiveData change sets the dirty flag. Returning true tells the base class to
   * schedule a rebind.
   */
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
    // Registering before reading moves the observers to the current item's LiveData. A null item
    // passes null and releases the previous registrations.
    androidx.lifecycle.MutableLiveData<String> title = mItem != null ? mItem.getTitle() : null;
    updateLiveDataRegistration(0, title);
    androidx.lifecycle.MutableLiveData<String> address = mItem != null ? mItem.getAddress() : null;
    updateLiveDataRegistration(1, address);
    androidx.lifecycle.MutableLiveData<String> distance = mItem != null ? mItem.getDistance() : null;
    updateLiveDataRegistration(2, distance);
    androidx.lifecycle.MutableLiveData<String> availability = mItem != null ? mItem.getAvailableSpotText() : null;
    updateLiveDataRegistration(3, availability);
    // With a null item or a null value, the four texts are set to null. The icon, colour and
    // visibility below are touched only when an item exists.
    this.parkingSpotsTitle.setText(title != null ? title.getValue() : null);
    this.parkingSpotsAddress.setText(address != null ? address.getValue() : null);
    this.parkingSpotDistance.setText(distance != null ? distance.getValue() : null);
    this.parkingSpotsAvailability.setText(availability != null ? availability.getValue() : null);
    if (mItem != null) {
      this.parkingSpotsIcon.setImageResource(mItem.getIcon());
      this.parkingSpotsAvailability.setTextColor(mItem.getSpotColor());
      // The flag is inverted before conversion. For example, isAvailabilityInvisible true gives
      // false, and the resulting visibility goes to both the availability text and the dot
      // divider, keeping the two in step.
      int availabilityShown = com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(!mItem.isAvailabilityInvisible());
      this.parkingSpotsAvailability.setVisibility(availabilityShown);
      this.dotDivider.setVisibility(availabilityShown);
    }
  }
}
