/*
 * Exposes the views of the item_vehicle row layout as final fields: an error icon, a selection
 * icon, the model-name text and the not-supported-reason text. It also holds the VehicleItem that
 * a concrete subclass renders into them. The static inflate and bind factories either call
 * ViewDataBinding.inflateInternal with that layout id or bind an existing view, and they supply
 * DataBindingUtil's default component when none is given.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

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

import com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleItem;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

public abstract class ItemVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivIsSelected;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvNotSupportedReason;

  /**
   * Set only through the subclass's setItem; getItem returns the last item passed there, or null.
   */
  @Bindable
  protected VehicleItem mItem;

  /**
   * The views arrive already located. _localFieldCount sizes the observable slots the base class
   * tracks.
   */
  protected ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivError, ImageView ivIsSelected, TextView tvModelName, TextView tvNotSupportedReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.ivIsSelected = ivIsSelected;
    this.tvModelName = tvModelName;
    this.tvNotSupportedReason = tvNotSupportedReason;
  }

  /**
   * Implementations also start observing the item so that later item changes refresh the row.
   */
  public abstract void setItem(@Nullable VehicleItem item);

  @Nullable
  public VehicleItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the two-argument form with the item_vehicle layout id.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the row is not attached to any parent.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, null, false, component);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_vehicle, because the base bind chooses the
    // binding class by that layout id.
    return (ItemVehicleBinding)bind(component, view, R.layout.item_vehicle);
  }
}
