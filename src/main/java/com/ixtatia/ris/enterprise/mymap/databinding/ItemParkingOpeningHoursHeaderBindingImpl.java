/*
 * Binds a header row's views to a ParkingOpeningTime item: a text, a RecyclerView of opening
 * times, and a details view whose visibility follows a flag. setItem stores the item and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then reads
 * the item's three LiveData values and writes them into the views. Each LiveData is registered in
 * its own observer slot (0, 1 and 2), so a later change in any of them reaches onFieldChange and
 * marks the binding dirty again. Clicking the root view forwards to the current item.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_parking_opening_hours_header: each observed value is re-read on every rebind.
 */
public class ItemParkingOpeningHoursHeaderBindingImpl extends ItemParkingOpeningHoursHeaderBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemParkingOpeningHoursHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of views to collect: the root at index 0 and the three bound children at
    // indices 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemParkingOpeningHoursHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves one observer slot for each LiveData read in executeBindings.
    super(bindingComponent, root, 3
      , (android.widget.TextView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.view.View) bindings[3]
      );
    this.parkingTimeText.setTag(null);
    this.openingTimeList.setTag(null);
    this.showParkingTimeDetails.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // mItem is read when the click happens, so the handler follows later setItem calls, and a
    // click before any item is set does nothing.
    this.mboundView0.setOnClickListener(view -> {
      if (mItem != null) mItem.onExpandIconClicked();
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningTime item) {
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
      // The flag is cleared before the values are read, so a change that arrives while the views
      // are being set marks the binding dirty again and is not lost.
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> parkingTimeTextData = mItem != null ? mItem.getParkingTimeText() : null;
    updateLiveDataRegistration(0, parkingTimeTextData);
    Object parkingTimeTextValue = parkingTimeTextData != null ? parkingTimeTextData.getValue() : null;
    androidx.lifecycle.LiveData<?> openingTimeListData = mItem != null ? mItem.getOpeningTimeList() : null;
    updateLiveDataRegistration(1, openingTimeListData);
    Object openingTimeListValue = openingTimeListData != null ? openingTimeListData.getValue() : null;
    androidx.lifecycle.LiveData<?> showParkingTimeDetailsData = mItem != null ? mItem.getShowParkingTimeDetails() : null;
    updateLiveDataRegistration(2, showParkingTimeDetailsData);
    Object showParkingTimeDetailsValue = showParkingTimeDetailsData != null ? showParkingTimeDetailsData.getValue() : null;
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parkingTimeText, parkingTimeTextValue instanceof CharSequence ? (CharSequence) parkingTimeTextValue : null);
    // A null value or one that is not a List skips the call, and the list keeps showing whatever
    // it was last given.
    if (openingTimeListValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.openingTimeList, (java.util.List) openingTimeListValue, null);
    }
    // Only Boolean.TRUE shows the view; null, false or a missing item all give GONE.
    this.showParkingTimeDetails.setVisibility(Boolean.TRUE.equals(showParkingTimeDetailsValue) ? View.VISIBLE : View.GONE);
  }
}
