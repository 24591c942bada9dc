/*
 * Declares the view holder for item_parking_costs_list: it exposes the showCostMessage view and
 * the bindable ParkingCostList, and leaves setItem to the concrete binding. Static inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate R.layout.item_parking_costs_list through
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
 * Holder for the views of item_parking_costs_list and its item.
 */
public abstract class ItemParkingCostsListBinding extends ViewDataBinding {
  /**
   * Its visibility is set from the item's cost-message flag on every binding pass.
   */
  @NonNull
  public final android.view.View showCostMessage;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostList mItem;

  /**
   * The message view is passed in by the concrete binding, taken from slot 1 of its bound views.
   */
  protected ItemParkingCostsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View showCostMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showCostMessage = showCostMessage;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostList item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingCostList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingCostsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingCostsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingCostsListBinding>inflateInternal(inflater, R.layout.item_parking_costs_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingCostsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingCostsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemParkingCostsListBinding>inflateInternal(inflater, R.layout.item_parking_costs_list, null, false, component);
  }

  public static ItemParkingCostsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingCostsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_parking_costs_list.
    return (ItemParkingCostsListBinding)bind(component, view, R.layout.item_parking_costs_list);
  }
}
