/*
 * Holds the two child views of the item_parking_spot_infrastucture layout, a list and a height
 * text, together with the item they display. The inflate overloads build the views and the binding
 * in one step, while bind wraps a view tree already inflated from this layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one. A subclass supplies setItem, which has to store the value in mItem so
 * that getItem returns it.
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
 * Holder for the views of item_parking_spot_infrastucture and its item.
 */
public abstract class ItemParkingSpotInfrastuctureBinding extends ViewDataBinding {
  /**
   * The adapter of this list receives the item's infrastructure entries on each rebind.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView infrastructureList;

  @NonNull
  public final android.widget.TextView maxHeight;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList mItem;

  /**
   * The subclass has already located both views before calling this. _localFieldCount is the
   * number of observable slots the subclass uses.
   */
  protected ItemParkingSpotInfrastuctureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView infrastructureList,
      android.widget.TextView maxHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infrastructureList = infrastructureList;
    this.maxHeight = maxHeight;
  }

  /**
   * The value may be null, and the views then show their empty state.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingInfrastructureList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingSpotInfrastuctureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotInfrastuctureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root. With false, root only supplies layout
    // parameters to it.
    return ViewDataBinding.<ItemParkingSpotInfrastuctureBinding>inflateInternal(inflater, R.layout.item_parking_spot_infrastucture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingSpotInfrastuctureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotInfrastuctureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ItemParkingSpotInfrastuctureBinding>inflateInternal(inflater, R.layout.item_parking_spot_infrastucture, null, false, component);
  }

  public static ItemParkingSpotInfrastuctureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingSpotInfrastuctureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree whose layout is item_parking_spot_infrastucture.
    return (ItemParkingSpotInfrastuctureBinding)bind(component, view, R.layout.item_parking_spot_infrastucture);
  }
}
