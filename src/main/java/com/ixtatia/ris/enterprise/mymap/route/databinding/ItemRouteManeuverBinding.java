/*
 * Binding type for the item_route_maneuver layout. It exposes an ImageView, two TextViews and a
 * plain View from that layout and holds one bindable ManeuverItem. The static inflate and bind
 * methods pass R.layout.item_route_maneuver to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, filling in DataBindingUtil.getDefaultComponent() when no component is
 * given. Values reach the views only through a subclass's setItem, which is abstract here.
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
import com.ixtatia.ris.enterprise.mymap.ui.route.items.ManeuverItem;

public abstract class ItemRouteManeuverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavigationIcon;

  @NonNull
  public final TextView maneuverAddressDescription;

  @NonNull
  public final TextView maneuverName;

  /**
   * Typed as plain View, so only View operations are available on it.
   */
  @NonNull
  public final View viewDotBottom;

  /**
   * Returned by getItem, and null until a subclass's setItem stores an item.
   */
  @Bindable
  protected ManeuverItem mItem;

  /**
   * The four views are assigned in the parameter order shown, so a subclass must pass them in that
   * order for each to land in the right field.
   */
  protected ItemRouteManeuverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNavigationIcon, TextView maneuverAddressDescription, TextView maneuverName,
      View viewDotBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavigationIcon = imgNavigationIcon;
    this.maneuverAddressDescription = maneuverAddressDescription;
    this.maneuverName = maneuverName;
    this.viewDotBottom = viewDotBottom;
  }

  public abstract void setItem(@Nullable ManeuverItem item);

  @Nullable
  public ManeuverItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_maneuver, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRouteManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteManeuverBinding>inflateInternal(inflater, R.layout.item_route_maneuver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteManeuverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_maneuver, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRouteManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRouteManeuverBinding>inflateInternal(inflater, R.layout.item_route_maneuver, null, false, component);
  }

  public static ItemRouteManeuverBinding bind(@NonNull View view) {
    // For a view already inflated from item_route_maneuver; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRouteManeuverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_route_maneuver.
    return (ItemRouteManeuverBinding)bind(component, view, R.layout.item_route_maneuver);
  }
}
