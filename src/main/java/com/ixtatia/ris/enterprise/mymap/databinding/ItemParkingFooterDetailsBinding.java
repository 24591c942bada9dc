/*
 * Declares the view holder for item_parking_footer_details: it exposes the parkingFooterList
 * RecyclerView and the bindable ParkingDetailFooterItem, and leaves setItem to the concrete
 * binding. Static inflate overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads, which inflate R.layout.item_parking_footer_details through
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
 * Holder for the views of item_parking_footer_details and its item.
 */
public abstract class ItemParkingFooterDetailsBinding extends ViewDataBinding {
  /**
   * Filled on each binding pass with the item's footer list through
   * Bindings.bindItemsToListAdapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView parkingFooterList;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingDetailFooterItem mItem;

  /**
   * The RecyclerView is supplied by the concrete binding, taken from slot 1 of its bound views.
   */
  protected ItemParkingFooterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView parkingFooterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingFooterList = parkingFooterList;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingDetailFooterItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingDetailFooterItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingFooterDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingFooterDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingFooterDetailsBinding>inflateInternal(inflater, R.layout.item_parking_footer_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingFooterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingFooterDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemParkingFooterDetailsBinding>inflateInternal(inflater, R.layout.item_parking_footer_details, null, false, component);
  }

  public static ItemParkingFooterDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingFooterDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_parking_footer_details.
    return (ItemParkingFooterDetailsBinding)bind(component, view, R.layout.item_parking_footer_details);
  }
}
