/*
 * Binding type for the item_route_details layout. It exposes a TextView and a plain View from that
 * layout and holds one bindable DetailsItem. The static inflate and bind methods pass
 * R.layout.item_route_details to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(), and a concrete
 * subclass supplies setItem.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.route.items.DetailsItem;

public abstract class ItemRouteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View routeDetailsBottomBar;

  @NonNull
  public final TextView txtRouteDetails;

  @Bindable
  protected DetailsItem mItem;

  /**
   * The subclass passes 1 as _localFieldCount, along with the two views it found by id in this
   * parameter order.
   */
  protected ItemRouteDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View routeDetailsBottomBar, TextView txtRouteDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeDetailsBottomBar = routeDetailsBottomBar;
    this.txtRouteDetails = txtRouteDetails;
  }

  public abstract void setItem(@Nullable DetailsItem item);

  @Nullable
  public DetailsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteDetailsBinding>inflateInternal(inflater, R.layout.item_route_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRouteDetailsBinding>inflateInternal(inflater, R.layout.item_route_details, null, false, component);
  }

  /**
   * Binds an existing view inflated from item_route_details instead of inflating a new one.
   */
  public static ItemRouteDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRouteDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRouteDetailsBinding)bind(component, view, R.layout.item_route_details);
  }
}
