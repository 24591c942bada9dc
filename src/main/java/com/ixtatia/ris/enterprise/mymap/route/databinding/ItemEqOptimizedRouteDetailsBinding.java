/*
 * Declares typed fields for the eleven views of the item_eq_optimized_route_details layout, plus
 * the bindable item, and leaves setItem and the binding logic to a subclass. Every static inflate
 * and bind method ends in ViewDataBinding with that layout id. They use DataBindingUtil's default
 * component unless one is passed, and return the binding that the data binding mapper creates for
 * the layout.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items.EqOptimizedRouteDetailsItem;

public abstract class ItemEqOptimizedRouteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrivalSoc;

  @NonNull
  public final View bar;

  @NonNull
  public final View chargeStatus;

  @NonNull
  public final TextView chargeTime;

  @NonNull
  public final TextView departureSoc;

  @NonNull
  public final Barrier detailBarrier;

  @NonNull
  public final View endBar;

  @NonNull
  public final TextView locationDetails;

  @NonNull
  public final ImageView locationTypeImage;

  @NonNull
  public final View startBar;

  @NonNull
  public final TextView timeDistance;

  /**
   * Holds the bound item; getItem returns it, and only a subclass's setItem assigns it.
   */
  @Bindable
  protected EqOptimizedRouteDetailsItem mItem;

  protected ItemEqOptimizedRouteDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrivalSoc, View bar, View chargeStatus, TextView chargeTime,
      TextView departureSoc, Barrier detailBarrier, View endBar, TextView locationDetails,
      ImageView locationTypeImage, View startBar, TextView timeDistance) {
    // _localFieldCount sizes the base class's table of observed objects, one slot per observable
    // the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalSoc = arrivalSoc;
    this.bar = bar;
    this.chargeStatus = chargeStatus;
    this.chargeTime = chargeTime;
    this.departureSoc = departureSoc;
    this.detailBarrier = detailBarrier;
    this.endBar = endBar;
    this.locationDetails = locationDetails;
    this.locationTypeImage = locationTypeImage;
    this.startBar = startBar;
    this.timeDistance = timeDistance;
  }

  public abstract void setItem(@Nullable EqOptimizedRouteDetailsItem item);

  @Nullable
  public EqOptimizedRouteDetailsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEqOptimizedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEqOptimizedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true the view is also added to root.
    return ViewDataBinding.<ItemEqOptimizedRouteDetailsBinding>inflateInternal(inflater, R.layout.item_eq_optimized_route_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEqOptimizedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEqOptimizedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemEqOptimizedRouteDetailsBinding>inflateInternal(inflater, R.layout.item_eq_optimized_route_details, null, false, component);
  }

  @NonNull
  public static ItemEqOptimizedRouteDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEqOptimizedRouteDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the binding is looked up by this layout id.
    return (ItemEqOptimizedRouteDetailsBinding)bind(component, view, R.layout.item_eq_optimized_route_details);
  }
}
