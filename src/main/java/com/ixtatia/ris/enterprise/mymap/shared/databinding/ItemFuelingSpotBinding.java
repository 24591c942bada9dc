/*
 * Declares the typed view holder for the item_fueling_spot layout. It exposes six views as final
 * fields and holds the FuelingStationItem in mItem. Static inflate and bind factories pass
 * R.layout.item_fueling_spot to ViewDataBinding, with the default binding component unless one is
 * given, and the concrete subclass implements setItem to fill the views.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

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

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ItemFuelingSpotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView distanceMarkerIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView parkingSpotDistance;

  @NonNull
  public final TextView parkingSpotsAddress;

  @NonNull
  public final ImageView parkingSpotsIcon;

  @NonNull
  public final TextView parkingSpotsTitle;

  @Bindable
  protected FuelingStationItem mItem;

  /**
   * Takes views the subclass has already located. _localFieldCount is the number of observable
   * sources the base class may track.
   */
  protected ItemFuelingSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView distanceMarkerIcon, View divider, TextView parkingSpotDistance,
      TextView parkingSpotsAddress, ImageView parkingSpotsIcon, TextView parkingSpotsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceMarkerIcon = distanceMarkerIcon;
    this.divider = divider;
    this.parkingSpotDistance = parkingSpotDistance;
    this.parkingSpotsAddress = parkingSpotsAddress;
    this.parkingSpotsIcon = parkingSpotsIcon;
    this.parkingSpotsTitle = parkingSpotsTitle;
  }

  /**
   * The implementation stores the item, re-registers its observers and schedules a rebind. A null
   * item clears the views on the next pass.
   */
  public abstract void setItem(@Nullable FuelingStationItem item);

  /**
   * Returns whatever setItem last stored, or null before that.
   */
  @Nullable
  public FuelingStationItem getItem() {
    return mItem;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated view is also added to
   * it.
   */
  @NonNull
  public static ItemFuelingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFuelingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFuelingSpotBinding>inflateInternal(inflater, R.layout.item_fueling_spot, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters are only applied once the view is added to a
   * container.
   */
  @NonNull
  public static ItemFuelingSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFuelingSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFuelingSpotBinding>inflateInternal(inflater, R.layout.item_fueling_spot, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_fueling_spot instead of inflating a new one.
   */
  public static ItemFuelingSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFuelingSpotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFuelingSpotBinding)bind(component, view, R.layout.item_fueling_spot);
  }
}
