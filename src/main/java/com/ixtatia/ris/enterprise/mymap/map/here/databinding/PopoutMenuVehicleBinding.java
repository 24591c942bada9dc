/*
 * Declares the views and variable of popout_menu_vehicle for its binding class, and the static
 * ways to get one. inflate builds the layout and its binding in one step, while bind attaches a
 * binding to a view already inflated. Both pass the layout id to the data binding library, which
 * selects the concrete class.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.map.here.R;

/**
 * Holder for the views of popout_menu_vehicle and its viewModel.
 */
public abstract class PopoutMenuVehicleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button routeButton;

  /**
   * Protected so the concrete subclass can store the value passed to setViewModel; getViewModel
   * reads it back.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel mViewModel;

  /**
   * The local field count comes from the subclass and tells the base class how many observed
   * fields it tracks.
   */
  protected PopoutMenuVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button routeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeButton = routeButton;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopoutMenuVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopoutMenuVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopoutMenuVehicleBinding>inflateInternal(inflater, R.layout.popout_menu_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static PopoutMenuVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopoutMenuVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<PopoutMenuVehicleBinding>inflateInternal(inflater, R.layout.popout_menu_vehicle, null, false, component);
  }

  public static PopoutMenuVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopoutMenuVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root: the module's mapper checks its tag and throws
    // IllegalArgumentException for any other tag.
    return (PopoutMenuVehicleBinding)bind(component, view, R.layout.popout_menu_vehicle);
  }
}
