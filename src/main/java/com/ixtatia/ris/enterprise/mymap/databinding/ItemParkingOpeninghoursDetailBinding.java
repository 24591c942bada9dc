/*
 * Base for the binding of item_parking_openinghours_detail: it keeps the ParkingOpeningHourItem in
 * a bindable field and offers factories that inflate the layout or bind an existing view. Unlike
 * the sibling bindings it exposes no view fields, so the one bound TextView is held privately by
 * the subclass. Each inflate or bind overload without a component supplies
 * DataBindingUtil.getDefaultComponent(). Each one ends in inflateInternal or bind with
 * R.layout.item_parking_openinghours_detail.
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
 * Holder for the views of item_parking_openinghours_detail and its item.
 */
public abstract class ItemParkingOpeninghoursDetailBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningHourItem mItem;

  protected ItemParkingOpeninghoursDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the local field count is passed on; the shown subclass uses 1 for its single observed
    // LiveData.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this and also requests the rebind that writes the item's text into the
   * view.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningHourItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingOpeningHourItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingOpeninghoursDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeninghoursDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemParkingOpeninghoursDetailBinding>inflateInternal(inflater, R.layout.item_parking_openinghours_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingOpeninghoursDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingOpeninghoursDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingOpeninghoursDetailBinding>inflateInternal(inflater, R.layout.item_parking_openinghours_detail, null, false, component);
  }

  public static ItemParkingOpeninghoursDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingOpeninghoursDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParkingOpeninghoursDetailBinding)bind(component, view, R.layout.item_parking_openinghours_detail);
  }
}
