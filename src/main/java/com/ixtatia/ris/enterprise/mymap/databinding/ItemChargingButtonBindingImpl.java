/*
 * Shows a single button whose label follows the item's title LiveData and whose clicks are
 * forwarded to the item. The constructor maps the root and the button, wires the click and
 * schedules a first rebind. executeBindings moves the title observation into slot 0 and copies its
 * current value. A dirty flag under the instance lock is set by invalidateAll, setItem and title
 * changes, and cleared as each rebind starts.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_charging_button: each observed value is re-read on every rebind.
 */
public class ItemChargingButtonBindingImpl extends ItemChargingButtonBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.Button chargingButton;

  private boolean mDirty = true;

  public ItemChargingButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemChargingButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.chargingButton = (android.widget.Button) bindings[1];
    this.chargingButton.setTag(null);
    // mItem is read at click time, so replacing the item needs no new listener; with no item the
    // click is ignored.
    this.chargingButton.setOnClickListener(view -> {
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.charging.items.ButtonItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging.items.ButtonItem item) {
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
      mDirty = false;
    }
    androidx.lifecycle.MutableLiveData<String> title = mItem != null ? mItem.getTitle() : null;
    // Rebinding moves the observer to the current item's title, so an item that is no longer shown
    // stops triggering rebinds.
    updateLiveDataRegistration(0, title);
    this.chargingButton.setText(title != null ? title.getValue() : null);
  }
}
