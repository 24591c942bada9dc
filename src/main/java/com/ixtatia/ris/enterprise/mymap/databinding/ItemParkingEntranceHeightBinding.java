/*
 * Declares the view holder for item_parking_entrance_height: it exposes the maxHeight TextView and
 * the bindable ParkingEntranceHeightItem, and leaves setItem to the concrete binding. Static
 * inflate overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate R.layout.item_parking_entrance_height through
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
 * Holder for the views of item_parking_entrance_height and its item.
 */
public abstract class ItemParkingEntranceHeightBinding extends ViewDataBinding {
  /**
   * Receives the maximum-height text from the item on every binding pass.
   */
  @NonNull
  public final android.widget.TextView maxHeight;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingEntranceHeightItem mItem;

  /**
   * The text view is supplied by the concrete binding, taken from slot 1 of its bound views.
   */
  protected ItemParkingEntranceHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView maxHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxHeight = maxHeight;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingEntranceHeightItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingEntranceHeightItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingEntranceHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingEntranceHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingEntranceHeightBinding>inflateInternal(inflater, R.layout.item_parking_entrance_height, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingEntranceHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingEntranceHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemParkingEntranceHeightBinding>inflateInternal(inflater, R.layout.item_parking_entrance_height, null, false, component);
  }

  public static ItemParkingEntranceHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingEntranceHeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_parking_entrance_height.
    return (ItemParkingEntranceHeightBinding)bind(component, view, R.layout.item_parking_entrance_height);
  }
}
