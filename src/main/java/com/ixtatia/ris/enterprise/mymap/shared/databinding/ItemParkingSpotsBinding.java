/*
 * Declares the typed binding for the item_parking_spots layout. It holds eight view references
 * (the parking icon, title, address, availability text, distance with its marker icon, a dot
 * divider and a plain divider) and the ParkingItem variable they display. A subclass maps the
 * inflated views and hands them to the protected constructor in a fixed order. The inflate
 * overloads all end in inflateInternal with the layout id, using the default or a given component,
 * and bind wraps a view already inflated from that layout. Item updates go through the abstract
 * setItem; getItem returns the stored field.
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

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ParkingItem;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ItemParkingSpotsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView distanceMarkerIcon;
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView dotDivider;
  @NonNull
  public final TextView parkingSpotDistance;
  @NonNull
  public final TextView parkingSpotsAddress;
  @NonNull
  public final TextView parkingSpotsAvailability;
  @NonNull
  public final ImageView parkingSpotsIcon;
  @NonNull
  public final TextView parkingSpotsTitle;

  @Bindable
  protected ParkingItem mItem;

  /**
   * Arguments are positional and several share a type (four TextViews and three ImageViews), so
   * swapping two of them still compiles but binds the wrong view.
   */
  protected ItemParkingSpotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView distanceMarkerIcon, View divider, ImageView dotDivider,
      TextView parkingSpotDistance, TextView parkingSpotsAddress,
      TextView parkingSpotsAvailability, ImageView parkingSpotsIcon,
      TextView parkingSpotsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceMarkerIcon = distanceMarkerIcon;
    this.divider = divider;
    this.dotDivider = dotDivider;
    this.parkingSpotDistance = parkingSpotDistance;
    this.parkingSpotsAddress = parkingSpotsAddress;
    this.parkingSpotsAvailability = parkingSpotsAvailability;
    this.parkingSpotsIcon = parkingSpotsIcon;
    this.parkingSpotsTitle = parkingSpotsTitle;
  }

  /**
   * A subclass must store the item and schedule a rebind here, because this class never writes
   * mItem itself.
   */
  public abstract void setItem(@Nullable ParkingItem item);

  @Nullable
  public ParkingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the row is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemParkingSpotsBinding>inflateInternal(inflater, R.layout.item_parking_spots, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingSpotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached row that has no parent layout params.
    return ViewDataBinding.<ItemParkingSpotsBinding>inflateInternal(inflater, R.layout.item_parking_spots, null, false, component);
  }

  public static ItemParkingSpotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingSpotsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses item_parking_spots, so the view passed in must come from that layout.
    return (ItemParkingSpotsBinding)bind(component, view, R.layout.item_parking_spots);
  }
}
