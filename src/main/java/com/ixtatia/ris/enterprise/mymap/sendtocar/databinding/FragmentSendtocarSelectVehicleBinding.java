/*
 * Exposes the views of the fragment_sendtocar_select_vehicle layout as final fields: a close
 * button, a select button, the vehicle RecyclerView and a bottom divider. It also holds the
 * VehicleSelectorViewModel that a concrete subclass binds to them. The static inflate and bind
 * factories either call ViewDataBinding.inflateInternal with that layout id or bind an existing
 * view, and they supply DataBindingUtil's default component when the caller gives none. The
 * subclass decides how setViewModel marks views for refresh.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbrs.sendtocar.vehicleselector.VehicleSelectorViewModel;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

public abstract class FragmentSendtocarSelectVehicleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSelectVehicle;

  @NonNull
  public final RecyclerView vehiclesList;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Written only through the subclass's setViewModel, so getViewModel returns the last value
   * passed there and null before any call.
   */
  @Bindable
  protected VehicleSelectorViewModel mViewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount tells the base class how
   * many observable slots to reserve for change tracking.
   */
  protected FragmentSendtocarSelectVehicleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnSelectVehicle, RecyclerView vehiclesList,
      View viewDividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSelectVehicle = btnSelectVehicle;
    this.vehiclesList = vehiclesList;
    this.viewDividerBottom = viewDividerBottom;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null is allowed and leaves the
   * click handlers inert.
   */
  public abstract void setViewModel(@Nullable VehicleSelectorViewModel viewModel);

  @Nullable
  public VehicleSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendtocarSelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so every inflate of this layout ends in inflateInternal
    // with R.layout.fragment_sendtocar_select_vehicle.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarSelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendtocarSelectVehicleBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_select_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendtocarSelectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarSelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated tree is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentSendtocarSelectVehicleBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_select_vehicle, null, false, component);
  }

  @NonNull
  public static FragmentSendtocarSelectVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarSelectVehicleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_sendtocar_select_vehicle, because
    // the base bind picks the binding class by that layout id.
    return (FragmentSendtocarSelectVehicleBinding)bind(component, view, R.layout.fragment_sendtocar_select_vehicle);
  }
}
