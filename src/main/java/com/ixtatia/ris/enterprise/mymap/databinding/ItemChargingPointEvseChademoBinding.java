/*
 * Binds the item_charging_point_evse_chademo layout to an EvseItem. It exposes the detail
 * container, an icon and an info text as fields, and it holds the item in mItem. The static
 * inflate and bind methods produce the concrete subclass through the data binding library, and
 * callers set the item afterwards through setItem.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem;

public abstract class ItemChargingPointEvseChademoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout evseDetailContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @Bindable
  protected EvseItem mItem;

  /**
   * Receives the three views that the subclass has already located by id, along with its
   * observable slot count.
   */
  protected ItemChargingPointEvseChademoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout evseDetailContainer, ImageView icon, TextView info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evseDetailContainer = evseDetailContainer;
    this.icon = icon;
    this.info = info;
  }

  public abstract void setItem(@Nullable EvseItem item);

  @Nullable
  public EvseItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. When attachToParent is false, the parent only provides
   * layout parameters.
   */
  @NonNull
  public static ItemChargingPointEvseChademoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseChademoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.item_charging_point_evse_chademo and returns the binding that the library
    // maps to that layout.
    return ViewDataBinding.<ItemChargingPointEvseChademoBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_chademo, parent, attachToParent, component);
  }

  @NonNull
  public static ItemChargingPointEvseChademoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes are ignored until the view is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseChademoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvseChademoBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_chademo, null, false, component);
  }

  @NonNull
  public static ItemChargingPointEvseChademoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseChademoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The library checks that the view's layout tag is
    // item_charging_point_evse_chademo.
    return (ItemChargingPointEvseChademoBinding)bind(component, view, R.layout.item_charging_point_evse_chademo);
  }
}
