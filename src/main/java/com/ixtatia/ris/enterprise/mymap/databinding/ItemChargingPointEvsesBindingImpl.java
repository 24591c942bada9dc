/*
 * Keeps three LiveData of the item, each in its own observer slot (0 connectors, 1 tariff, 2
 * selected index), and onFieldChange turns a change in slot n into dirty bit 1 << n, while setItem
 * and invalidateAll set 0x8. executeBindings copies and clears the bits under the lock, re-reads
 * all three values, and uses the copied bits only to decide whether the carousel is refilled.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_charging_point_evses. The connectors' carousel is filled again only when the item,
 * its connectors or its selected index change, so a tariff arriving leaves the card the user
 * swiped to in place.
 */
public class ItemChargingPointEvsesBindingImpl extends ItemChargingPointEvsesBinding {

  @NonNull
  private final android.view.View mboundView0;

  /* flag mapping
      flag 0 (0x1L): item.evses
      flag 1 (0x2L): item.loadingTariff
      flag 2 (0x4L): item.selectedIndex
      flag 3 (0x8L): item, or invalidate all
  flag mapping end*/
  private long mDirtyFlags = 0xfL;

  public ItemChargingPointEvsesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemChargingPointEvsesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
      , (com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView) bindings[1]
      , (android.view.View) bindings[2]
      );
    this.evses.setTag(null);
    this.loadingTariff.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x8, so finer pending bits can be dropped; that loses nothing because 0x8 lies
      // in the 0xd mask and always refills the carousel.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem item) {
    this.mItem = item;
    synchronized(this) {
      // Unlike invalidateAll this ORs the bit in, so bits already pending from LiveData changes
      // are kept.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.item);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Cleared after copying and inside the lock, so a change that arrives while the views are
      // updated sets a bit for the next pass.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<?> evsesData = mItem != null ? mItem.getEvses() : null;
    // With a null item the slot is released, so an old item's LiveData stops triggering rebinds.
    updateLiveDataRegistration(0, evsesData);
    Object evsesValue = evsesData != null ? evsesData.getValue() : null;
    androidx.lifecycle.LiveData<?> loadingTariffData = mItem != null ? mItem.getLoadingTariff() : null;
    updateLiveDataRegistration(1, loadingTariffData);
    Object loadingTariffValue = loadingTariffData != null ? loadingTariffData.getValue() : null;
    androidx.lifecycle.LiveData<Integer> selectedIndexData = mItem != null ? mItem.getSelectedIndex() : null;
    updateLiveDataRegistration(2, selectedIndexData);
    Integer selectedIndexValue = selectedIndexData != null ? selectedIndexData.getValue() : null;
    // 0xd is 0x1 | 0x4 | 0x8. A tariff-only change sets 0x2, and 0x2 & 0xd is 0, so the carousel
    // is left as it is. A null value is skipped as well.
    if ((dirtyFlags & 0xdL) != 0 && evsesValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.evses, (java.util.List) evsesValue, selectedIndexValue);
    }
    // Runs on every pass; false or null hides the view with GONE.
    this.loadingTariff.setVisibility(Boolean.TRUE.equals(loadingTariffValue) ? View.VISIBLE : View.GONE);
  }
}
