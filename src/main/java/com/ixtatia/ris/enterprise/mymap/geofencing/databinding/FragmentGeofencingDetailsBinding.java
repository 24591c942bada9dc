/*
 * Abstract binding for the geofencing area details layout. It holds the delete and edit buttons, a
 * divider, a loading spinner and two nested bindings, plus the GeofencingDetailViewModel set
 * through setViewModel. The fence and titleBar fields are bindings of their own, so their views
 * are reached through those objects rather than as fields here. The static factories pass
 * R.layout.fragment_geofencing_details to the ViewDataBinding library, using the default binding
 * component when none is given.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.geofencing.R;

/**
 * Holder for the views of fragment_geofencing_details and its viewModel.
 */
public abstract class FragmentGeofencingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnDeleteArea;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnEditArea;

  /**
   * A plain View with no bound data.
   */
  @NonNull
  public final android.view.View divider;

  /**
   * A nested binding; the fence views are reached as this object's own fields.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBinding fence;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadingSpinner;

  /**
   * The title bar binding declares its view model as BaseGeofencingViewModel, a different declared
   * type from mViewModel here.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding titleBar;

  /**
   * Bindable, so a change of model can be announced to property listeners; getViewModel returns
   * null until setViewModel has run.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailViewModel mViewModel;

  /**
   * Takes the nested bindings already built and only stores references.
   */
  protected FragmentGeofencingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnDeleteArea,
      com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnEditArea,
      android.view.View divider,
      com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBinding fence,
      com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadingSpinner,
      com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteArea = btnDeleteArea;
    this.btnEditArea = btnEditArea;
    this.divider = divider;
    this.fence = fence;
    this.loadingSpinner = loadingSpinner;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails.GeofencingDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component; attachToRoot false leaves the view detached, and root
   * only lends layout parameters.
   */
  @NonNull
  public static FragmentGeofencingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeofencingDetailsBinding>inflateInternal(inflater, R.layout.fragment_geofencing_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeofencingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeofencingDetailsBinding>inflateInternal(inflater, R.layout.fragment_geofencing_details, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static FragmentGeofencingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeofencingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGeofencingDetailsBinding)bind(component, view, R.layout.fragment_geofencing_details);
  }
}
