/*
 * Declares the view holder for item_parking_costs_item, which exposes no views of its own, only
 * the bindable ParkingCostItem, and leaves setItem to the concrete binding. Static inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate R.layout.item_parking_costs_item through
 * ViewDataBinding.inflateInternal. bind attaches a binding to a view that already has this layout.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Holder for the views of item_parking_costs_item and its item.
 */
public abstract class ItemParkingCostsItemBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostItem mItem;

  /**
   * Only the local field count is passed on, since the layout exposes no public views.
   */
  protected ItemParkingCostsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingCostsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingCostsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingCostsItemBinding>inflateInternal(inflater, R.layout.item_parking_costs_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingCostsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingCostsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the row gets no layout parameters from a parent here.
    return ViewDataBinding.<ItemParkingCostsItemBinding>inflateInternal(inflater, R.layout.item_parking_costs_item, null, false, component);
  }

  public static ItemParkingCostsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingCostsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_parking_costs_item.
    return (ItemParkingCostsItemBinding)bind(component, view, R.layout.item_parking_costs_item);
  }
}
