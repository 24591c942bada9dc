/*
 * Holds the item_charging_point_evses layout's carousel list and loading-tariff view, together
 * with an EvsesItem. The constructor receives both views already located and keeps them in public
 * final fields, so callers work with them directly. The item is kept in the @Bindable mItem, set
 * through the subclass's setItem and read through getItem. The static inflate and bind methods
 * create the binding from the layout, or from a view that is its root, passing DataBindingUtil's
 * default component unless a deprecated overload receives one.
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
 * Holder for the views of item_charging_point_evses and its item.
 */
public abstract class ItemChargingPointEvsesBinding extends ViewDataBinding {
  /**
   * A HorizontalCarouselRecyclerView. Nothing in this class gives it an adapter or data, so those
   * come from the code that holds the binding.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView evses;

  /**
   * A plain View whose visibility and content this class never changes.
   */
  @NonNull
  public final android.view.View loadingTariff;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem mItem;

  protected ItemChargingPointEvsesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView evses,
      android.view.View loadingTariff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evses = evses;
    this.loadingTariff = loadingTariff;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointEvsesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot true adds the views to root, and false
    // only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvsesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvsesBinding>inflateInternal(inflater, R.layout.item_charging_point_evses, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointEvsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvsesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ItemChargingPointEvsesBinding>inflateInternal(inflater, R.layout.item_charging_point_evses, null, false, component);
  }

  public static ItemChargingPointEvsesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointEvsesBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of item_charging_point_evses, since the binding is resolved by
    // that layout id.
    return (ItemChargingPointEvsesBinding)bind(component, view, R.layout.item_charging_point_evses);
  }
}
