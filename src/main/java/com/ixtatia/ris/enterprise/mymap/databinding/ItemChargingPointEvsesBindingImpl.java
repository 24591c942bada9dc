package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.BR;

/**
 * Binds item_charging_point_evses: each observed value is re-read on every rebind.
 */
public class ItemChargingPointEvsesBindingImpl extends ItemChargingPointEvsesBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemChargingPointEvsesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemChargingPointEvsesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem item) {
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
    androidx.lifecycle.LiveData<?> evsesData = mItem != null ? mItem.getEvses() : null;
    updateLiveDataRegistration(0, evsesData);
    Object evsesValue = evsesData != null ? evsesData.getValue() : null;
    androidx.lifecycle.LiveData<?> loadingTariffData = mItem != null ? mItem.getLoadingTariff() : null;
    updateLiveDataRegistration(1, loadingTariffData);
    Object loadingTariffValue = loadingTariffData != null ? loadingTariffData.getValue() : null;
    if (evsesValue instanceof java.util.List) {
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.evses, (java.util.List) evsesValue, null);
    }
    this.loadingTariff.setVisibility(Boolean.TRUE.equals(loadingTariffValue) ? View.VISIBLE : View.GONE);
  }
}
