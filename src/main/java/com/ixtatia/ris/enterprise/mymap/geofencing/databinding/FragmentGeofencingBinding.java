/*
 * Abstract binding for the geofencing area list layout. It exposes nine views as public final
 * fields and holds the GeofencingViewModel that feeds them. The subclass fills the fields from
 * views the library finds in the inflated layout and wires them to the model. Static inflate and
 * bind factories hand R.layout.fragment_geofencing to the ViewDataBinding library; the overloads
 * without a component argument pass the default component to the deprecated ones.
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
 * Holder for the views of fragment_geofencing and its viewModel.
 */
public abstract class FragmentGeofencingBinding extends ViewDataBinding {
  /**
   * title and subtitle show the view model's title and subtitle values when those are text.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  /**
   * Its clicks go to the view model's onCloseClicked, but only while a model is set.
   */
  @NonNull
  public final android.widget.ImageView btnClose;

  /**
   * Its items come from the view model's recycler item list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAreas;

  /**
   * Visible only while the view model's loading value is true, otherwise GONE.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadingSpinner;

  /**
   * Visible only while the list-empty value is true, otherwise GONE.
   */
  @NonNull
  public final android.widget.TextView txtNoAreas;

  /**
   * Holds the two bottom buttons; nothing is bound to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutBottomActionbuttons;

  /**
   * btnNewArea and btnViolations forward clicks to onNewAreaClicked and onViolationsClicked.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnNewArea;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnViolations;

  /**
   * Set through setViewModel; every bound value and click handler reads this field.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel mViewModel;

  /**
   * The subclass passes the views in this order, from its bindings array indices 1 to 9.
   */
  protected FragmentGeofencingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView subtitle,
      android.widget.ImageView btnClose,
      androidx.recyclerview.widget.RecyclerView rvAreas,
      com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadingSpinner,
      android.widget.TextView txtNoAreas,
      androidx.constraintlayout.widget.ConstraintLayout layoutBottomActionbuttons,
      com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton btnNewArea,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton btnViolations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.btnClose = btnClose;
    this.rvAreas = rvAreas;
    this.loadingSpinner = loadingSpinner;
    this.txtNoAreas = txtNoAreas;
    this.layoutBottomActionbuttons = layoutBottomActionbuttons;
    this.btnNewArea = btnNewArea;
    this.btnViolations = btnViolations;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofencingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGeofencingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeofencingBinding>inflateInternal(inflater, R.layout.fragment_geofencing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeofencingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeofencingBinding>inflateInternal(inflater, R.layout.fragment_geofencing, null, false, component);
  }

  public static FragmentGeofencingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeofencingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGeofencingBinding)bind(component, view, R.layout.fragment_geofencing);
  }
}
