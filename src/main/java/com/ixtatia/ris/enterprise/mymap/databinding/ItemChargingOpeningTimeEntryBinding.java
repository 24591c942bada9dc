/*
 * Declares the view holder for an opening-time entry row. It exposes its day and opening-period
 * text views as final fields and keeps the OpeningTimeEntryItem the row shows. The static inflate
 * overloads create the view tree from R.layout.item_charging_opening_time_entry, and the bind
 * overloads attach to a tree already inflated. Both return the concrete subclass, which implements
 * setItem.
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
 * Holder for the views of item_charging_opening_time_entry and its item.
 */
public abstract class ItemChargingOpeningTimeEntryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView day;

  @NonNull
  public final android.widget.TextView openingPeriod;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeEntryItem mItem;

  /**
   * Receives the already located day and period views and stores them; _localFieldCount sizes the
   * base class's table of observed-data slots.
   */
  protected ItemChargingOpeningTimeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView day,
      android.widget.TextView openingPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.openingPeriod = openingPeriod;
  }

  /**
   * Left abstract so the implementing class decides how a new item, or null, is stored and bound.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeEntryItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimeEntryItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingOpeningTimeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingOpeningTimeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingOpeningTimeEntryBinding>inflateInternal(inflater, R.layout.item_charging_opening_time_entry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view.
   */
  @NonNull
  public static ItemChargingOpeningTimeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingOpeningTimeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingOpeningTimeEntryBinding>inflateInternal(inflater, R.layout.item_charging_opening_time_entry, null, false, component);
  }

  public static ItemChargingOpeningTimeEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component and is marked deprecated; the one-argument bind
   * passes the default component.
   */
  @Deprecated
  public static ItemChargingOpeningTimeEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChargingOpeningTimeEntryBinding)bind(component, view, R.layout.item_charging_opening_time_entry);
  }
}
