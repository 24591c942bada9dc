/*
 * Declares a typed holder for the charging-detail layout. It keeps final references to sixteen
 * views and the bound ChargingDetailViewModel. Its static inflate and bind methods build instances
 * through ViewDataBinding for R.layout.fragment_charging_detail. Callers inflate or bind first and
 * then call setViewModel. FragmentChargingDetailBindingImpl implements setViewModel by storing the
 * model and scheduling a rebind.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.charging.ChargingDetailViewModel;

/**
 * Abstract so that setViewModel and the binding logic come from a subclass. Each view field is
 * final and is assigned once in the constructor, so a view reference never changes for the life of
 * the binding.
 */
public abstract class FragmentChargingDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chargingDetailContainer;

  @NonNull
  public final LinearLayout chargingDetails;

  @NonNull
  public final ImageView chargingIcon;

  @NonNull
  public final TextView chargingLocationAddress;

  @NonNull
  public final TextView chargingLocationTitle;

  @NonNull
  public final ImageView closeChargingAddress;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dotDivider;

  @NonNull
  public final TextView routeChargingStationDistance;

  @NonNull
  public final TextView routeChargingStationDuration;

  @NonNull
  public final ImageView routeDistanceMarkerIcon;

  @NonNull
  public final ImageView routeDurationIcon;

  @NonNull
  public final ImageView scrollShadow;

  @NonNull
  public final MBSecondaryButton sendChargingAddressToCar;

  @NonNull
  public final MBLoadingSpinner sendToCarProgressBar;

  @NonNull
  public final MBPrimaryButton startRouteToChargingStation;

  @Bindable
  protected ChargingDetailViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots with it.
   * FragmentChargingDetailBindingImpl passes 8, one slot per LiveData it watches. The remaining
   * arguments must be the views already found in the inflated hierarchy.
   */
  protected FragmentChargingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chargingDetailContainer, LinearLayout chargingDetails, ImageView chargingIcon,
      TextView chargingLocationAddress, TextView chargingLocationTitle,
      ImageView closeChargingAddress, View divider1, View dotDivider,
      TextView routeChargingStationDistance, TextView routeChargingStationDuration,
      ImageView routeDistanceMarkerIcon, ImageView routeDurationIcon, ImageView scrollShadow,
      MBSecondaryButton sendChargingAddressToCar, MBLoadingSpinner sendToCarProgressBar,
      MBPrimaryButton startRouteToChargingStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingDetailContainer = chargingDetailContainer;
    this.chargingDetails = chargingDetails;
    this.chargingIcon = chargingIcon;
    this.chargingLocationAddress = chargingLocationAddress;
    this.chargingLocationTitle = chargingLocationTitle;
    this.closeChargingAddress = closeChargingAddress;
    this.divider1 = divider1;
    this.dotDivider = dotDivider;
    this.routeChargingStationDistance = routeChargingStationDistance;
    this.routeChargingStationDuration = routeChargingStationDuration;
    this.routeDistanceMarkerIcon = routeDistanceMarkerIcon;
    this.routeDurationIcon = routeDurationIcon;
    this.scrollShadow = scrollShadow;
    this.sendChargingAddressToCar = sendChargingAddressToCar;
    this.sendToCarProgressBar = sendToCarProgressBar;
    this.startRouteToChargingStation = startRouteToChargingStation;
  }

  /**
   * Declared abstract so that storing the model and triggering a rebind stay in the subclass.
   */
  public abstract void setViewModel(@Nullable ChargingDetailViewModel viewModel);

  @Nullable
  public ChargingDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static FragmentChargingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentChargingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_charging_detail with the given parent and attach
    // flag, then binds the result. With attachToParent false, the root is returned unattached but
    // still gets layout params from the parent.
    return ViewDataBinding.<FragmentChargingDetailBinding>inflateInternal(inflater, R.layout.fragment_charging_detail, parent, attachToParent, component);
  }

  /**
   * Delegates with the default component and no parent.
   */
  @NonNull
  public static FragmentChargingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentChargingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached and carries no parent
    // layout params.
    return ViewDataBinding.<FragmentChargingDetailBinding>inflateInternal(inflater, R.layout.fragment_charging_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentChargingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChargingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a hierarchy inflated from R.layout.fragment_charging_detail, because the
    // layout id passed here selects which binding class is created.
    return (FragmentChargingDetailBinding)bind(component, view, R.layout.fragment_charging_detail);
  }
}
