/*
 * Declares the view references and the item variable for a geofence list row, along with static
 * factories that create such a binding or attach one to an existing view. Concrete subclasses
 * supply the six views through the constructor and implement setItem to store a GeofenceViewItem
 * in mItem and bind it. The inflate overloads build the row from R.layout.item_geofencing_fence,
 * while bind attaches to a view that has already been inflated. The overloads without a component
 * use the default data binding component.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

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

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.ris.enterprise.mymap.geofencing.R;
import com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem;

public abstract class ItemGeofencingFenceBinding extends ViewDataBinding {
  @NonNull
  public final MBLoadingSpinner geofenceLoadingSpinner;

  @NonNull
  public final ImageView ivGeofenceState;

  @NonNull
  public final MBSwitch switchGeofence;

  @NonNull
  public final TextView tvGeofenceName;

  @NonNull
  public final TextView tvGeofenceState;

  @NonNull
  public final TextView tvGeofenceTime;

  /**
   * Holds the bound row item; it is read through getItem and written by the subclass
   * implementations of setItem.
   */
  @Bindable
  protected GeofenceViewItem mItem;

  /**
   * The six views are stored once and never replaced, and _localFieldCount tells the base class
   * how many observed fields the subclass uses.
   */
  protected ItemGeofencingFenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBLoadingSpinner geofenceLoadingSpinner, ImageView ivGeofenceState, MBSwitch switchGeofence,
      TextView tvGeofenceName, TextView tvGeofenceState, TextView tvGeofenceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.geofenceLoadingSpinner = geofenceLoadingSpinner;
    this.ivGeofenceState = ivGeofenceState;
    this.switchGeofence = switchGeofence;
    this.tvGeofenceName = tvGeofenceName;
    this.tvGeofenceState = tvGeofenceState;
    this.tvGeofenceTime = tvGeofenceTime;
  }

  public abstract void setItem(@Nullable GeofenceViewItem item);

  @Nullable
  public GeofenceViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGeofencingFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGeofencingFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGeofencingFenceBinding>inflateInternal(inflater, R.layout.item_geofencing_fence, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGeofencingFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGeofencingFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row without a parent and without attaching it, so the caller has to add the
    // returned root view itself.
    return ViewDataBinding.<ItemGeofencingFenceBinding>inflateInternal(inflater, R.layout.item_geofencing_fence, null, false, component);
  }

  @NonNull
  public static ItemGeofencingFenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGeofencingFenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view and the row layout id, then casts it to this type.
    return (ItemGeofencingFenceBinding)bind(component, view, R.layout.item_geofencing_fence);
  }
}
