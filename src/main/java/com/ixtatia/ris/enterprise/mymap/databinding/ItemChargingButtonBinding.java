/*
 * Declares the view holder for the charging button item layout, holding the ButtonItem that
 * supplies its title and click handling. All static factories end in
 * R.layout.item_charging_button. The deprecated overloads accept an explicit binding component,
 * and the others pass DataBindingUtil's default.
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
 * Holder for the views of item_charging_button and its item.
 */
public abstract class ItemChargingButtonBinding extends ViewDataBinding {
  /**
   * Protected so only the subclass's setItem writes it; getItem returns the last value set, which
   * may be null.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.charging.items.ButtonItem mItem;

  protected ItemChargingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging.items.ButtonItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.charging.items.ButtonItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the caller adds the
   * view.
   */
  @NonNull
  public static ItemChargingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingButtonBinding>inflateInternal(inflater, R.layout.item_charging_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingButtonBinding>inflateInternal(inflater, R.layout.item_charging_button, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout and returns the cast binding.
   */
  public static ItemChargingButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChargingButtonBinding)bind(component, view, R.layout.item_charging_button);
  }
}
