/*
 * Fills the title and body TextViews of item_parking_contact from two LiveData on the
 * ParkingContactItem. setItem and any LiveData change set mDirty and ask for a rebind.
 * executeBindings clears the flag, re-registers both LiveData under ids 0 and 1 and copies their
 * current values into the views, showing any value that is not a CharSequence as null text.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_parking_contact: each observed value is re-read on every rebind.
 */
public class ItemParkingContactBindingImpl extends ItemParkingContactBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemParkingContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array of 3 views: slot 0 the root, 1 the title, 2 the body; the order must match the casts
    // in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemParkingContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one for each LiveData registered in executeBindings.
    super(bindingComponent, root, 2
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // The tags held the markers mapBindings used to find these views and are cleared once the
    // views are collected.
    this.title.setTag(null);
    this.body.setTag(null);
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingContactItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingContactItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change in either LiveData marks the whole binding dirty; returning true lets the base
    // class schedule a rebind, which re-reads both values.
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Cleared before the values are read, so a change arriving during the pass sets the flag again
    // and is picked up by the next rebind.
    synchronized(this) {
      mDirty = false;
    }
    androidx.lifecycle.LiveData<?> titleData = mItem != null ? mItem.getTitle() : null;
    updateLiveDataRegistration(0, titleData);
    Object titleValue = titleData != null ? titleData.getValue() : null;
    androidx.lifecycle.LiveData<?> bodyData = mItem != null ? mItem.getBody() : null;
    updateLiveDataRegistration(1, bodyData);
    Object bodyValue = bodyData != null ? bodyData.getValue() : null;
    // For example a title LiveData holding "Gate" shows that text, while one holding an Integer 5
    // or null passes null.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue instanceof CharSequence ? (CharSequence) titleValue : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, bodyValue instanceof CharSequence ? (CharSequence) bodyValue : null);
  }
}
