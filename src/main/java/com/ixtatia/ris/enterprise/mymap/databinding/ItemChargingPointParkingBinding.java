/*
 * Declares the item_charging_point_parking binding: three view references that the subclass
 * supplies through the constructor, a nullable ParkingCostItem, and static factories. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads that pass the layout id to ViewDataBinding.inflateInternal or bind.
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
 * Holder for the views of item_charging_point_parking and its item.
 */
public abstract class ItemChargingPointParkingBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once in the constructor, from the views the subclass
   * resolved out of the layout.
   */
  @NonNull
  public final android.widget.FrameLayout creditRoot;

  @NonNull
  public final android.widget.TextView navigateTo;

  @NonNull
  public final android.widget.LinearLayout test123;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem mItem;

  /**
   * The three views must come in this order: creditRoot, navigateTo, test123.
   */
  protected ItemChargingPointParkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout creditRoot,
      android.widget.TextView navigateTo,
      android.widget.LinearLayout test123) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditRoot = creditRoot;
    this.navigateTo = navigateTo;
    this.test123 = test123;
  }

  /**
   * The subclass decides how a new item is pushed into the views.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return ViewDataBinding.<ItemChargingPointParkingBinding>inflateInternal(inflater, R.layout.item_charging_point_parking, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ItemChargingPointParkingBinding>inflateInternal(inflater, R.layout.item_charging_point_parking, null, false, component);
  }

  public static ItemChargingPointParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointParkingBinding bind(@NonNull View view, @Nullable Object component) {
    // The found binding is cast, so the view must come from item_charging_point_parking.
    return (ItemChargingPointParkingBinding)bind(component, view, R.layout.item_charging_point_parking);
  }
}
