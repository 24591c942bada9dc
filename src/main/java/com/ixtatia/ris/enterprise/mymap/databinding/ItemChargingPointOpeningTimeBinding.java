/*
 * Declares the nullable item for the item_charging_point_opening_time layout, plus static
 * factories that create a binding for it or attach one to an existing view;
 * ItemChargingPointOpeningTimeBindingImpl implements setItem. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand the
 * layout id to ViewDataBinding.inflateInternal or bind.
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
 * Holder for the views of item_charging_point_opening_time and its item.
 */
public abstract class ItemChargingPointOpeningTimeBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes mItem;

  /**
   * _localFieldCount is the number of observer slots the subclass uses, and it is passed on
   * unchanged.
   */
  protected ItemChargingPointOpeningTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointOpeningTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointOpeningTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemChargingPointOpeningTimeBinding>inflateInternal(inflater, R.layout.item_charging_point_opening_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointOpeningTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointOpeningTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemChargingPointOpeningTimeBinding>inflateInternal(inflater, R.layout.item_charging_point_opening_time, null, false, component);
  }

  public static ItemChargingPointOpeningTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointOpeningTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ItemChargingPointOpeningTimeBinding)bind(component, view, R.layout.item_charging_point_opening_time);
  }
}
