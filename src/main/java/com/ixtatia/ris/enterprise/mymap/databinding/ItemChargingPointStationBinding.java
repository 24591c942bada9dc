/*
 * Declares the binding for the charging point station row layout. It holds the row's navigateTo
 * text view and the bound StationItem, and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Concrete subclasses supply setItem, which must
 * store the item and schedule a rebind, while getItem just reads the stored field. The inflate and
 * bind overloads that take no component delegate to the ones that take DataBindingUtil's default
 * component.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem;

public abstract class ItemChargingPointStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView navigateTo;

  @Bindable
  protected StationItem mItem;

  protected ItemChargingPointStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView navigateTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigateTo = navigateTo;
  }

  public abstract void setItem(@Nullable StationItem item);

  @Nullable
  public StationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemChargingPointStationBinding>inflateInternal(inflater, R.layout.item_charging_point_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned row is detached until the caller adds it to a container.
    return ViewDataBinding.<ItemChargingPointStationBinding>inflateInternal(inflater, R.layout.item_charging_point_station, null, false, component);
  }

  public static ItemChargingPointStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the library which layout the view was inflated from when it
    // finds or creates the binding.
    return (ItemChargingPointStationBinding)bind(component, view, R.layout.item_charging_point_station);
  }
}
