/*
 * Holds typed references to the views of the item_filter_charging_speed layout and the
 * ChargingSpeedItem bound to them. The views are a title, a divider, and four speed radio buttons
 * inside one radio group. Callers get an instance from the static inflate or bind factories, then
 * hand over the item through setItem. The concrete subclass implements setItem and turns item
 * changes into radio-group updates.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem;

public abstract class ItemFilterChargingSpeedBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MBRadioButton filterChargingSpeedAll;

  @NonNull
  public final MBRadioButton filterChargingSpeedHigh;

  @NonNull
  public final MBRadioButton filterChargingSpeedLow;

  @NonNull
  public final MBRadioButton filterChargingSpeedMiddle;

  @NonNull
  public final RadioGroup radioGroupCharacter;

  @NonNull
  public final TextView title;

  /**
   * Last item passed to setItem; it stays null until one is set, and getItem returns it unchanged.
   */
  @Bindable
  protected ChargingSpeedItem mItem;

  /**
   * The subclass pulls each view argument out of its mapped view array; _localFieldCount is the
   * number of observable slots the base class tracks for change callbacks.
   */
  protected ItemFilterChargingSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, MBRadioButton filterChargingSpeedAll, MBRadioButton filterChargingSpeedHigh,
      MBRadioButton filterChargingSpeedLow, MBRadioButton filterChargingSpeedMiddle,
      RadioGroup radioGroupCharacter, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.filterChargingSpeedAll = filterChargingSpeedAll;
    this.filterChargingSpeedHigh = filterChargingSpeedHigh;
    this.filterChargingSpeedLow = filterChargingSpeedLow;
    this.filterChargingSpeedMiddle = filterChargingSpeedMiddle;
    this.radioGroupCharacter = radioGroupCharacter;
    this.title = title;
  }

  /**
   * Implementations must store the item, watch it for property changes and schedule a rebind; null
   * is accepted and yields default view state.
   */
  public abstract void setItem(@Nullable ChargingSpeedItem item);

  @Nullable
  public ChargingSpeedItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterChargingSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, so custom binding adapters supplied through
    // a component are not applied on this path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChargingSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false the parent is used only to resolve layout params for the root;
    // the caller must add the root to the parent itself.
    return ViewDataBinding.<ItemFilterChargingSpeedBinding>inflateInternal(inflater, R.layout.item_filter_charging_speed, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilterChargingSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChargingSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the root is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemFilterChargingSpeedBinding>inflateInternal(inflater, R.layout.item_filter_charging_speed, null, false, component);
  }

  @NonNull
  public static ItemFilterChargingSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterChargingSpeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout id; the cast holds only when the view is the root of
    // item_filter_charging_speed.
    return (ItemFilterChargingSpeedBinding)bind(component, view, R.layout.item_filter_charging_speed);
  }
}
