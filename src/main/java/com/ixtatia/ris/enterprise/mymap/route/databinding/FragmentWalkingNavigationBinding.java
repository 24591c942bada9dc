/*
 * Declares the typed binding for the walking-navigation screen layout: final references to its
 * views, the included route-details binding, and an observable view-model slot. The static inflate
 * and bind factories hand the fragment_walking_navigation layout to the data-binding runtime,
 * which builds the concrete subclass that implements setViewModel and updates the views. Callers
 * inflate or bind first, then set the view model (and usually a lifecycle owner) so LiveData
 * values reach the views.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel;

public abstract class FragmentWalkingNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView destinationIcon;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  /**
   * A binding of the included route-details layout rather than a plain view; its root view is
   * reached through getRoot().
   */
  @NonNull
  public final ItemWalkingNaviExpandableRouteDetailsBinding layoutRouteDetails;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final FrameLayout vehicleAddress;

  @NonNull
  public final MBLoadingSpinner vehicleAddressProgressBar;

  @NonNull
  public final TextView vehicleAddressUpdated;

  @NonNull
  public final TextView vehicleLocationTitle;

  /**
   * Returned by getViewModel and null until setViewModel runs; the concrete binding treats null as
   * no data.
   */
  @Bindable
  protected WalkingNavigationViewModel mViewModel;

  protected FragmentWalkingNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClose, ImageView destinationIcon, TextView distance,
      TextView duration, ItemWalkingNaviExpandableRouteDetailsBinding layoutRouteDetails,
      RecyclerView list, View scrollShadow, FrameLayout vehicleAddress,
      MBLoadingSpinner vehicleAddressProgressBar, TextView vehicleAddressUpdated,
      TextView vehicleLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.destinationIcon = destinationIcon;
    this.distance = distance;
    this.duration = duration;
    this.layoutRouteDetails = layoutRouteDetails;
    // Links the included binding to this one so rebind requests from the route-details section are
    // routed through this binding.
    setContainedBinding(this.layoutRouteDetails);
    this.list = list;
    this.scrollShadow = scrollShadow;
    this.vehicleAddress = vehicleAddress;
    this.vehicleAddressProgressBar = vehicleAddressProgressBar;
    this.vehicleAddressUpdated = vehicleAddressUpdated;
    this.vehicleLocationTitle = vehicleLocationTitle;
  }

  /**
   * Abstract because the concrete binding must also mark the view model dirty and schedule a
   * rebind; views change on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable WalkingNavigationViewModel viewModel);

  @Nullable
  public WalkingNavigationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWalkingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_walking_navigation; with attachToRoot false the parent only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWalkingNavigationBinding>inflateInternal(inflater, R.layout.fragment_walking_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalkingNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalkingNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentWalkingNavigationBinding>inflateInternal(inflater, R.layout.fragment_walking_navigation, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_walking_navigation; nothing is inflated here.
   */
  public static FragmentWalkingNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalkingNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWalkingNavigationBinding)bind(component, view, R.layout.fragment_walking_navigation);
  }
}
