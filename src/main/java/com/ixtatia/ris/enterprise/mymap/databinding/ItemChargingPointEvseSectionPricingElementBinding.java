/*
 * Ties the item_charging_point_evse_section_pricing_element layout to a SectionPricingElement and
 * provides static ways to obtain the binding. inflate creates the view hierarchy from the layout,
 * and bind attaches to a view that was already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated variants. Storing the item
 * and triggering a rebind is left to the subclass's setItem, and getItem returns the stored value.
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
 * Holder for the views of item_charging_point_evse_section_pricing_element and its item.
 */
public abstract class ItemChargingPointEvseSectionPricingElementBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SectionPricingElement mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers.
   */
  protected ItemChargingPointEvseSectionPricingElementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SectionPricingElement item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.SectionPricingElement getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChargingPointEvseSectionPricingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the result is added to root. When it is false, root only shapes
    // the layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseSectionPricingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChargingPointEvseSectionPricingElementBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_section_pricing_element, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingPointEvseSectionPricingElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingPointEvseSectionPricingElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemChargingPointEvseSectionPricingElementBinding>inflateInternal(inflater, R.layout.item_charging_point_evse_section_pricing_element, null, false, component);
  }

  public static ItemChargingPointEvseSectionPricingElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingPointEvseSectionPricingElementBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of item_charging_point_evse_section_pricing_element,
    // because the binding is looked up by that layout id.
    return (ItemChargingPointEvseSectionPricingElementBinding)bind(component, view, R.layout.item_charging_point_evse_section_pricing_element);
  }
}
