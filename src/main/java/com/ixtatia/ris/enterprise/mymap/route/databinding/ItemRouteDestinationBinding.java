/*
 * Binding type for the item_route_destination layout. It exposes that layout's ImageView and
 * TextView as final fields and holds one bindable DestinationItem. Callers get an instance through
 * the static inflate or bind methods, which all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_route_destination. They then hand it an item through the
 * abstract setItem, and the concrete subclass pushes that item's data into the views. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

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

import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DestinationItem;

public abstract class ItemRouteDestinationBinding extends ViewDataBinding {
  /**
   * Icon view of the row, set from the waypoint's icon when the subclass rebinds.
   */
  @NonNull
  public final ImageView routeDestinationIcon;

  @NonNull
  public final TextView txtDestination;

  @Bindable
  protected DestinationItem mItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches. The
   * subclass passes the views in already looked up, in this parameter order.
   */
  protected ItemRouteDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView routeDestinationIcon, TextView txtDestination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeDestinationIcon = routeDestinationIcon;
    this.txtDestination = txtDestination;
  }

  public abstract void setItem(@Nullable DestinationItem item);

  @Nullable
  public DestinationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_destination, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRouteDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteDestinationBinding>inflateInternal(inflater, R.layout.item_route_destination, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_destination, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRouteDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRouteDestinationBinding>inflateInternal(inflater, R.layout.item_route_destination, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemRouteDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRouteDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRouteDestinationBinding)bind(component, view, R.layout.item_route_destination);
  }
}
