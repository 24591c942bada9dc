/*
 * Exposes the six TextInputLayout fields name, street, houseNo, zip, city and speed, along with
 * the AddressItem bound to them. Each factory overload ends in inflating or binding
 * item_my_charging_stations_address. The constructor receives the field views already found in the
 * inflated hierarchy, and setItem is left to a subclass.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemMyChargingStationsAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final TextInputLayout houseNo;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout speed;

  @NonNull
  public final TextInputLayout street;

  @NonNull
  public final TextInputLayout zip;

  /**
   * Stays null until a subclass's setItem stores an item; getItem returns that value.
   */
  @Bindable
  protected AddressItem mItem;

  /**
   * Views arrive in the alphabetical order city, houseNo, name, speed, street, zip, and a subclass
   * must pass them in exactly this order or fields receive the wrong view.
   */
  protected ItemMyChargingStationsAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout city, TextInputLayout houseNo, TextInputLayout name,
      TextInputLayout speed, TextInputLayout street, TextInputLayout zip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.houseNo = houseNo;
    this.name = name;
    this.speed = speed;
    this.street = street;
    this.zip = zip;
  }

  public abstract void setItem(@Nullable AddressItem item);

  @Nullable
  public AddressItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyChargingStationsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemMyChargingStationsAddressBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChargingStationsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and its root layout params wait until a
    // parent adds it.
    return ViewDataBinding.<ItemMyChargingStationsAddressBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_address, null, false, component);
  }

  @NonNull
  public static ItemMyChargingStationsAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyChargingStationsAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout for the returned binding to match.
    return (ItemMyChargingStationsAddressBinding)bind(component, view, R.layout.item_my_charging_stations_address);
  }
}
