/*
 * Feeds the item's list LiveData, observed in slot 0, into the RecyclerView. A single mDirty flag
 * is set by setItem, invalidateAll or a change in that LiveData. It triggers a pass that
 * re-registers the slot and hands the current list to bindItemsToListAdapter.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_nearby: each observed value is re-read on every rebind.
 */
public class ItemNearbyBindingImpl extends ItemNearbyBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemNearbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two tagged views, the root and the RecyclerView, and one observer slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemNearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.items.setTag(null);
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem item) {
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
      // Cleared first, so an update during this pass sets it again.
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> itemsData = mItem != null ? mItem.getItems() : null;
    // A null item releases the slot, so the old item's list no longer triggers rebinds.
    updateLiveDataRegistration(0, itemsData);
    Object itemsValue = itemsData != null ? itemsData.getValue() : null;
    // A null or non-List value skips the call and leaves the adapter's previous contents. Unlike
    // the connector carousel, no selected index is passed, and the list is rebound on every pass.
    if (itemsValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.items, (java.util.List) itemsValue, null);
    }
  }
}
