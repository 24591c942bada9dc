/*
 * Shows a contact row's title and styled body, which are observed in slots 0 and 1. Any change,
 * setItem or invalidateAll sets the single mDirty flag. executeBindings clears it, re-registers
 * both LiveData for the current item and rewrites both text views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_contact: each observed value is re-read on every rebind.
 */
public class ItemContactBindingImpl extends ItemContactBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private boolean mDirty = true;

  public ItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three tagged views are mapped, the root and two TextViews, while the super call declares two
    // observer slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.charging.items.ContactItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging.items.ContactItem item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    // invalidateAll sets mDirty and schedules the rebind.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      // A change in either slot marks the whole row dirty; returning true requests a rebind.
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before reading, so a change during this pass is not lost.
      mDirty = false;
    }
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String> title = mItem != null ? mItem.getTitle() : null;
    // A null item releases the slot, so an old item's title no longer triggers rebinds.
    updateLiveDataRegistration(0, title);
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<android.text.SpannableString> body = mItem != null ? mItem.getBody() : null;
    updateLiveDataRegistration(1, body);
    // The text is null when there is no item or no value. The body goes through setTextSpan rather
    // than setText, so that helper handles the SpannableString.
    this.mboundView1.setText(title != null ? title.getValue() : null);
    com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding.setTextSpan(this.mboundView2, body != null ? body.getValue() : null);
  }
}
