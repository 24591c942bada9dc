/*
 * Fills a RecyclerView with the item's pictures by watching the item's pictures LiveData. setItem
 * and changes to that LiveData set mDirty and schedule a rebind. executeBindings clears the flag,
 * re-registers the LiveData in slot 0 and passes its current value to the list adapter. Unlike a
 * binding that skips values that are not lists, this one always calls the adapter, substituting an
 * empty list.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_pictures: each observed value is re-read on every rebind.
 */
public class ItemPicturesBindingImpl extends ItemPicturesBinding {

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts as true, so the first pass runs without an item.
   */
  private boolean mDirty = true;

  public ItemPicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: index 0 is the root and index 1 is the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, for the pictures LiveData.
    super(bindingComponent, root, 1
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.pictures.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first bind, which gives the list an empty list when no item is set.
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
    // Other ids return false. A wrong type throws at the cast.
    if (BR.item == variableId) {
      setItem((com.ixtatia.ris.enterprise.mymap.ui.charging2.items.PicturesItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.PicturesItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      // Returning true has the base class schedule a rebind on any pictures change.
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before reading, so an update during this pass schedules another.
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> picturesData = mItem != null ? mItem.getPictures() : null;
    updateLiveDataRegistration(0, picturesData);
    Object picturesValue = picturesData != null ? picturesData.getValue() : null;
    // A null value or one that is not a List becomes an empty list. For example, with no item the
    // adapter receives zero entries.
    java.util.List picturesList = picturesValue instanceof java.util.List ? (java.util.List) picturesValue : java.util.Collections.emptyList();
    com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.pictures, picturesList, null);
  }
}
