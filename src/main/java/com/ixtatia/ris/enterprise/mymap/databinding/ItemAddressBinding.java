/*
 * Holds typed references to the six views of the address item layout (the address text, the
 * distance and duration texts, their icons and a divider) together with the AddressItem bound to
 * it. The views reach the fields only through the protected constructor, which a subclass calls;
 * setItem is left to that subclass, and getItem returns mItem. The static inflate overloads
 * inflate R.layout.item_address through inflateInternal, and bind wraps a view that already
 * exists. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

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

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem;

public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView chargingLocationAddress;

  @NonNull
  public final View dotDivider;

  @NonNull
  public final TextView routeChargingStationDistance;

  @NonNull
  public final TextView routeChargingStationDuration;

  @NonNull
  public final ImageView routeDistanceMarkerIcon;

  @NonNull
  public final ImageView routeDurationIcon;

  /**
   * The item whose values the subclass binds into the views; null until setItem is called.
   */
  @Bindable
  protected AddressItem mItem;

  /**
   * The subclass passes the views in this fixed order; _localFieldCount is the number of
   * observable slots it tracks.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chargingLocationAddress, View dotDivider, TextView routeChargingStationDistance,
      TextView routeChargingStationDuration, ImageView routeDistanceMarkerIcon,
      ImageView routeDurationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingLocationAddress = chargingLocationAddress;
    this.dotDivider = dotDivider;
    this.routeChargingStationDistance = routeChargingStationDistance;
    this.routeChargingStationDuration = routeChargingStationDuration;
    this.routeDistanceMarkerIcon = routeDistanceMarkerIcon;
    this.routeDurationIcon = routeDurationIcon;
  }

  /**
   * Implementations must store the item and schedule a rebind, so that the views reflect it.
   */
  public abstract void setItem(@Nullable AddressItem item);

  @Nullable
  public AddressItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
  }

  public static ItemAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type; view must be the
    // root of item_address.
    return (ItemAddressBinding)bind(component, view, R.layout.item_address);
  }
}
