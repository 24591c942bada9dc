/*
 * Holds the root of item_walking_navi_expandable_route_details without binding any value or
 * listener. setVariable accepts no variable, and executeBindings only clears the dirty flag that
 * invalidateAll and field changes set.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;

/**
 * Binds item_walking_navi_expandable_route_details: each observed value is re-read on every rebind.
 */
public class ItemWalkingNaviExpandableRouteDetailsBindingImpl extends ItemWalkingNaviExpandableRouteDetailsBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemWalkingNaviExpandableRouteDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects just 1 view, the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemWalkingNaviExpandableRouteDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first rebind, which only resets mDirty, so hasPendingBindings turns false
    // afterwards.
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
    // Returns false for every id, so an item passed in, for example by BindableAdapter, is not
    // stored.
    return false;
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
  }
}
