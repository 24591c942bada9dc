/*
 * Shows one way point of a route in a list row from a WayPointItem. The icon and title come from
 * the way point inside the item's info LiveData, the title is dimmed while the isEmpty LiveData is
 * true, and a tap calls onClicked. The views stay in private fields. setItem and field changes set
 * mDirty and schedule a rebind, and executeBindings clears it and re-registers the observers for
 * the current item.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.BR;

/**
 * Binds item_route_way_point: each observed value is re-read on every rebind.
 */
public class ItemRouteWayPointBindingImpl extends ItemRouteWayPointBinding {

  @NonNull
  private final android.view.View mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private boolean mDirty = true;

  public ItemRouteWayPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 3 tagged views: the root at 0, the icon at 1 and the title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemRouteWayPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
      );
    this.mboundView0 = (android.view.View) bindings[0];
    // Each view's tag was only used by mapBindings to find it, so it is cleared once the view is
    // held.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // mItem is read at tap time, so a row rebound to another item forwards taps to that item.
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
      setItem((com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem item) {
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
      // Cleared first, so a change that arrives while the values are read marks the binding dirty
      // again.
      mDirty = false;
    }
    androidx.lifecycle.MutableLiveData<com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint> info = mItem != null ? mItem.getInfo() : null;
    // Swapping in a new item's LiveData stops observing the old one, which keeps a recycled row
    // from following its previous item.
    updateLiveDataRegistration(0, info);
    com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint wayPoint = info != null ? info.getValue() : null;
    // The way point is registered too, so a property change inside it rebinds, not only a new
    // value in info.
    updateRegistration(1, wayPoint);
    androidx.lifecycle.MutableLiveData<Boolean> empty = mItem != null ? mItem.isEmpty() : null;
    updateLiveDataRegistration(2, empty);
    // 0 is passed when there is no item, no info or no way point.
    com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.mboundView1, wayPoint != null ? wayPoint.getIcon() : 0);
    this.mboundView2.setText(wayPoint != null ? wayPoint.getTitle() : null);
    // safeUnbox maps null to false: isEmpty true gives 0.4 alpha, and anything else gives 1.0.
    this.mboundView2.setAlpha(safeUnbox(empty != null ? empty.getValue() : null) ? 0.4f : 1.0f);
  }
}
