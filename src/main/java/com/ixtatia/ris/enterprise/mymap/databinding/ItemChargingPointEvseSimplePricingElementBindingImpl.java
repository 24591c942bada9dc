/*
 * Shows the left text and right text of a SimplePricingElement in two text views of the simple
 * pricing element layout. setItem or setVariable records the item and requests a rebind.
 * executeBindings then observes the two NonNullableLiveData<String> values in slots 0 and 1 and
 * writes their current values into mboundView1 and mboundView2. Whenever either value changes,
 * onFieldChange marks the binding dirty and the next pass reads both again. The dirty flag,
 * guarded by the binding's monitor, is the only state these methods share.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_charging_point_evse_simple_pricing_element: each observed value is re-read on every rebind.
 */
public class ItemChargingPointEvseSimplePricingElementBindingImpl extends ItemChargingPointEvseSimplePricingElementBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private boolean mDirty = true;

  public ItemChargingPointEvseSimplePricingElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three view slots: index 0 is the root, and indices 1 and 2 are the text views filled in
    // executeBindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemChargingPointEvseSimplePricingElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed fields, one for each LiveData registered in executeBindings.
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
      // Only BR.item is accepted. Every other id returns false, and a value of the wrong type
      // throws ClassCastException.
      setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SimplePricingElement item) {
    this.mItem = item;
    notifyPropertyChanged(BR.item);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every slot is handled alike: the binding is marked dirty, and true lets the base class
    // schedule a rebind.
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the reads, so a change that arrives mid-pass marks the binding dirty again
      // instead of being dropped.
      mDirty = false;
    }
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String> leftText = mItem != null ? mItem.getLeftText() : null;
    // With no item, null is registered, which clears slot 0 so that a replaced item stops updating
    // the view. LiveData updates require a lifecycle owner on the binding.
    updateLiveDataRegistration(0, leftText);
    com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData<String> rightText = mItem != null ? mItem.getRightText() : null;
    updateLiveDataRegistration(1, rightText);
    // A missing item or LiveData gives setText(null), which a TextView displays as empty text. For
    // example, with no item both views are blank.
    this.mboundView1.setText(leftText != null ? leftText.getValue() : null);
    this.mboundView2.setText(rightText != null ? rightText.getValue() : null);
  }
}
