/*
 * Connects an item_search_result view to a SearchResultItem: a click on the outer view calls the
 * item's onClicked, and the item's title and address LiveData fill the two TextViews. setItem
 * stores the item, marks the binding dirty and requests a rebind. executeBindings then clears the
 * flag, re-registers both LiveData slots and copies their current values into the views. mDirty is
 * the state shared by setters, field-change callbacks and the rebind, and it is guarded by
 * synchronizing on the binding.
 */
package com.ixtatia.ris.enterprise.mymap.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.search.BR;

/**
 * Binds item_search_result: each observed value is re-read on every rebind.
 */
public class ItemSearchResultBindingImpl extends ItemSearchResultBinding {

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts true so that the first rebind after construction runs even if no variable was set.
   */
  private boolean mDirty = true;

  public ItemSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is mboundView0, 1 the title TextView and 2 the address TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of two local fields matches the LiveData registrations with ids 0 and 1 made in
    // executeBindings.
    super(bindingComponent, root, 2
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // Clearing the tags removes the markers used to find these views during mapping; setRootTag
    // then attaches this binding to the root.
    this.title.setTag(null);
    this.address.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // The lambda reads mItem at click time, so it follows later setItem calls; with a null item
    // the click does nothing.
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change in either registered LiveData marks the binding dirty; returning true lets the base
    // class schedule the rebind.
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before the values are read, so a change that arrives during the read
    // sets it again and causes another pass instead of being lost.
    synchronized(this) {
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> titleData = mItem != null ? mItem.getTitle() : null;
    // Registering again on each pass moves the observer to the current item's LiveData; a null
    // item passes null and drops the old observer.
    updateLiveDataRegistration(0, titleData);
    Object titleValue = titleData != null ? titleData.getValue() : null;
    androidx.lifecycle.LiveData<?> addressData = mItem != null ? mItem.getAddress() : null;
    updateLiveDataRegistration(1, addressData);
    Object addressValue = addressData != null ? addressData.getValue() : null;
    // Values that are not text become null; for example a title holding "Cafe" is shown, while an
    // Integer 5 clears the view.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue instanceof CharSequence ? (CharSequence) titleValue : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressValue instanceof CharSequence ? (CharSequence) addressValue : null);
  }
}
