/*
 * Shows a route's start way point in a list row from a StartItem. The item's info LiveData gives
 * the way point whose icon and title are shown, and its isEmpty LiveData dims the title. A tap on
 * the row calls the item's onClicked. setItem and field changes set mDirty and schedule a rebind,
 * and executeBindings clears it and re-registers observers for the current item.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;

/**
 * Binds item_route_start: each observed value is re-read on every rebind.
 */
public class ItemRouteStartBindingImpl extends ItemRouteStartBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public ItemRouteStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 3 tagged views: the root at 0, the icon at 1 and the title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemRouteStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 3 local fields: 0 is the info LiveData, 1 is the way point it holds, and 2 is the
    // isEmpty LiveData.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.routeStartIcon.setTag(null);
    this.txtStart.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // mItem is read at tap time, and a tap before any item is set does nothing.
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem item) {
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
      // Cleared before the values are read, so a change that arrives during this pass sets it
      // again and gets a rebind of its own.
      mDirty = false;
    }
    androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint> info = mItem != null ? mItem.getInfo() : null;
    // Registering a new item's LiveData drops the previous one, so a recycled row stops following
    // its old item.
    updateLiveDataRegistration(0, info);
    com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint wayPoint = info != null ? info.getValue() : null;
    updateRegistration(1, wayPoint);
    androidx.lifecycle.MutableLiveData<Boolean> empty = mItem != null ? mItem.isEmpty() : null;
    updateLiveDataRegistration(2, empty);
    com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.routeStartIcon, wayPoint != null ? wayPoint.getIcon() : 0);
    this.txtStart.setText(wayPoint != null ? wayPoint.getTitle() : null);
    // safeUnbox turns null into false. isEmpty true gives 0.4, while false or unset gives full
    // opacity.
    this.txtStart.setAlpha(safeUnbox(empty != null ? empty.getValue() : null) ? 0.4f : 1.0f);
  }
}
