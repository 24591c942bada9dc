/*
 * Binds the item_charging_point_evse layout to an EvseItem. The public final fields hold the
 * layout's views, mItem holds the bound item, and the static inflate and bind methods produce the
 * concrete subclass through the data binding library. A caller either inflates the layout or wraps
 * a view that is already inflated, then passes an item through setItem so the subclass can write
 * the item's values into these views.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem;

public abstract class ItemChargingPointEvseBinding extends ViewDataBinding {
  @NonNull
  public final TextView availability;

  @NonNull
  public final TextView chargingStationIdentifier;

  @NonNull
  public final LinearLayout costContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView estimated;

  @NonNull
  public final TextView estimatedCosts;

  @NonNull
  public final ConstraintLayout evseDetailContainer;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView maxPower;

  @NonNull
  public final LinearLayout plugContainer;

  @NonNull
  public final MBLoadingSpinner progressBar;

  @Bindable
  protected EvseItem mItem;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable slots the subclass registers, and it is passed through unchanged to
   * ViewDataBinding.
   */
  protected ItemChargingPointEvseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView availability, TextView chargingStationIdentifier, LinearLayout costContainer,
      View divider, View divider2, TextView estimated, TextView estimatedCosts,
      ConstraintLayout evseDetailContainer, View indicator, TextView maxPower,
      LinearLayout plugContainer, MBLoadingSpinner progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availability = availability;
    this.chargingStationIdentifier = chargingStationIdentifier;
    this.costContainer = costContainer;
    this.divider = divider;
    this.divider2 = divider2;
    this.estimated = estimated;
    this.estimatedCosts = estimatedCosts;
    this.evseDetailContainer = evseDetailContainer;
    this.indicator = indicator;
    this.maxPower = maxPower;
    this.plugContainer = plugContainer;
    this.progressBar = progressBar;
  }

  /**
   * Left abstract so the concrete binding decides how a new item marks its views for the next
   * binding pass.
   */
  public abstract void setItem(@Nullable EvseItem item);

  @Nullable
  public EvseItem getItem() {
    return mItem;
  }

  /**
   * Uses the process-wide default binding component. With attachToParent false, the parent only
   * supplies layout parameters and the root is not added to it.
   */
  @NonNull
  public static ItemChargingPointEvseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_charging_point_evse and returns the binding that the
    // library maps to that layout, typed as this class.
    return ViewDataBinding.<ItemChargingPointEvseBinding>inflateInternal(inflater, R.layout.item_charging_point_evse, parent, attachToParent, component);
  }

  @NonNull
  public static ItemChargingPointEvseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_* attributes until the view
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvseBinding>inflateInternal(inflater, R.layout.item_charging_point_evse, null, false, component);
  }

  @NonNull
  public static ItemChargingPointEvseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated from this layout. The library checks the view's layout tag
    // against item_charging_point_evse before it returns a binding.
    return (ItemChargingPointEvseBinding)bind(component, view, R.layout.item_charging_point_evse);
  }
}
