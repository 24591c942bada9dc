/*
 * Exposes the two views of the additional-settings row, a TextView and an MBSwitch, together with
 * the AdditionalSettingsItem they display. The factory methods inflate or bind
 * item_my_charging_stations_additional_settings and return the subclass instance. setItem is left
 * to that subclass, which connects the switch to the item's LiveData values.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem;

public abstract class ItemMyChargingStationsAdditionalSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView showOnMap;

  @NonNull
  public final MBSwitch switchActivation;

  @Bindable
  protected AdditionalSettingsItem mItem;

  protected ItemMyChargingStationsAdditionalSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView showOnMap, MBSwitch switchActivation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showOnMap = showOnMap;
    this.switchActivation = switchActivation;
  }

  public abstract void setItem(@Nullable AdditionalSettingsItem item);

  @Nullable
  public AdditionalSettingsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyChargingStationsAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing root lets the layout's root params be resolved against that parent even when
    // attachToRoot is false.
    return ViewDataBinding.<ItemMyChargingStationsAdditionalSettingsBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_additional_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChargingStationsAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyChargingStationsAdditionalSettingsBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_additional_settings, null, false, component);
  }

  @NonNull
  public static ItemMyChargingStationsAdditionalSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAdditionalSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this same layout for the cast to match.
    return (ItemMyChargingStationsAdditionalSettingsBinding)bind(component, view, R.layout.item_my_charging_stations_additional_settings);
  }
}
