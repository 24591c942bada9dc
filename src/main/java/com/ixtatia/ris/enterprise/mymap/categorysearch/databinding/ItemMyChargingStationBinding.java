/*
 * Gives typed access to a saved charging station row. It exposes the address, distance, distance
 * icon, edit button, station icon and title views, and holds the MyChargingStationItem shown in
 * them. The binding is built either by inflating item_my_charging_station or by binding a view
 * that was inflated elsewhere. ItemMyChargingStationBindingImpl supplies setItem, observes the
 * item's LiveData fields and routes the edit tap back to the item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem;

public abstract class ItemMyChargingStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final TextView title;

  /**
   * Set through setItem and read by getItem and the edit click handler; it is null until an item
   * is set.
   */
  @Bindable
  protected MyChargingStationItem mItem;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * slots it tracks, five in the implementation.
   */
  protected ItemMyChargingStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView distance, ImageView distanceIcon, ImageView edit,
      ImageView stationIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.edit = edit;
    this.stationIcon = stationIcon;
    this.title = title;
  }

  /**
   * Implementations must observe the item and its LiveData fields and request a rebind, not only
   * store the field.
   */
  public abstract void setItem(@Nullable MyChargingStationItem item);

  @Nullable
  public MyChargingStationItem getItem() {
    return mItem;
  }

  /**
   * The inflated row joins root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ItemMyChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyChargingStationBinding>inflateInternal(inflater, R.layout.item_my_charging_station, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which leaves the row detached.
   */
  @NonNull
  public static ItemMyChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyChargingStationBinding>inflateInternal(inflater, R.layout.item_my_charging_station, null, false, component);
  }

  /**
   * The view must be the root of an item_my_charging_station layout.
   */
  public static ItemMyChargingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyChargingStationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyChargingStationBinding)bind(component, view, R.layout.item_my_charging_station);
  }
}
