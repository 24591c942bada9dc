/*
 * Declares the typed binding for the item_eq_optimized_route layout: final references to its title
 * text, its MBSwitch and its top-bar view, plus an observable item slot. The static inflate and
 * bind factories pass that layout to the data-binding runtime, which builds the concrete subclass
 * implementing setItem; callers inflate or bind first, then set the item.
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

import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteItem;

public abstract class ItemEqOptimizedRouteBinding extends ViewDataBinding {
  @NonNull
  public final TextView eqOptimisedActivationTitle;

  @NonNull
  public final MBSwitch eqOptimzedRouteActivation;

  @NonNull
  public final View routeDetailsTopBar;

  /**
   * Returned by getItem and null until setItem runs.
   */
  @Bindable
  protected EqOptimizedRouteItem mItem;

  protected ItemEqOptimizedRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView eqOptimisedActivationTitle, MBSwitch eqOptimzedRouteActivation,
      View routeDetailsTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eqOptimisedActivationTitle = eqOptimisedActivationTitle;
    this.eqOptimzedRouteActivation = eqOptimzedRouteActivation;
    this.routeDetailsTopBar = routeDetailsTopBar;
  }

  /**
   * Abstract here; storing mItem and updating the views are left to the concrete binding.
   */
  public abstract void setItem(@Nullable EqOptimizedRouteItem item);

  @Nullable
  public EqOptimizedRouteItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEqOptimizedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEqOptimizedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_eq_optimized_route; with attachToRoot false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<ItemEqOptimizedRouteBinding>inflateInternal(inflater, R.layout.item_eq_optimized_route, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEqOptimizedRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEqOptimizedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemEqOptimizedRouteBinding>inflateInternal(inflater, R.layout.item_eq_optimized_route, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_eq_optimized_route, using the default component;
   * nothing is inflated.
   */
  public static ItemEqOptimizedRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEqOptimizedRouteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEqOptimizedRouteBinding)bind(component, view, R.layout.item_eq_optimized_route);
  }
}
