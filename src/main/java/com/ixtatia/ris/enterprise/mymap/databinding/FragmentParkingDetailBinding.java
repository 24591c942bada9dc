/*
 * Gives typed access to twenty views of the fragment_parking_detail layout and holds the
 * StreetParkingDetailViewModel meant for them. Instances come from the static inflate methods,
 * which build a new view tree from the layout, or from bind, which wraps a tree that already
 * exists. Both paths go through the base ViewDataBinding, which supplies the concrete subclass for
 * this layout. The view fields are assigned once in the constructor, while mViewModel is protected
 * and is not assigned anywhere in this class, because setViewModel is left abstract.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel;

public abstract class FragmentParkingDetailBinding extends ViewDataBinding {
  /**
   * All twenty view fields are final, declared non-null and set exactly once by the constructor,
   * so removing a view from the layout also requires changing the constructor's argument list.
   */
  @NonNull
  public final View actionDivider;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView closeParkingAddress;

  @NonNull
  public final View divider;

  @NonNull
  public final View dotDivider;

  @NonNull
  public final View dotDividerOpeninghour;

  @NonNull
  public final RecyclerView parkingDetailContainer;

  @NonNull
  public final LinearLayout parkingDetails;

  @NonNull
  public final ImageView parkingIcon;

  @NonNull
  public final TextView parkingLocationAddress;

  @NonNull
  public final TextView parkingLocationTitle;

  @NonNull
  public final AppCompatImageView parkingOnstreetIcon;

  @NonNull
  public final TextView parkingSpotAvailability;

  @NonNull
  public final ProgressBar parkingSpotAvailabilityProgress;

  @NonNull
  public final TextView parkingSpotOpen;

  @NonNull
  public final ImageView routeDistanceMarkerIcon;

  @NonNull
  public final ImageView routeDurationIcon;

  @NonNull
  public final TextView routeParkingSpotDistance;

  @NonNull
  public final TextView routeParkingSpotDuration;

  @NonNull
  public final View scrollShadow;

  @Bindable
  protected StreetParkingDetailViewModel mViewModel;

  /**
   * Stores the views the subclass found in the inflated tree; _localFieldCount tells the base
   * class how many observable values the subclass will watch.
   */
  protected FragmentParkingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionDivider, LinearLayout actions, ImageView closeParkingAddress, View divider,
      View dotDivider, View dotDividerOpeninghour, RecyclerView parkingDetailContainer,
      LinearLayout parkingDetails, ImageView parkingIcon, TextView parkingLocationAddress,
      TextView parkingLocationTitle, AppCompatImageView parkingOnstreetIcon,
      TextView parkingSpotAvailability, ProgressBar parkingSpotAvailabilityProgress,
      TextView parkingSpotOpen, ImageView routeDistanceMarkerIcon, ImageView routeDurationIcon,
      TextView routeParkingSpotDistance, TextView routeParkingSpotDuration, View scrollShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDivider = actionDivider;
    this.actions = actions;
    this.closeParkingAddress = closeParkingAddress;
    this.divider = divider;
    this.dotDivider = dotDivider;
    this.dotDividerOpeninghour = dotDividerOpeninghour;
    this.parkingDetailContainer = parkingDetailContainer;
    this.parkingDetails = parkingDetails;
    this.parkingIcon = parkingIcon;
    this.parkingLocationAddress = parkingLocationAddress;
    this.parkingLocationTitle = parkingLocationTitle;
    this.parkingOnstreetIcon = parkingOnstreetIcon;
    this.parkingSpotAvailability = parkingSpotAvailability;
    this.parkingSpotAvailabilityProgress = parkingSpotAvailabilityProgress;
    this.parkingSpotOpen = parkingSpotOpen;
    this.routeDistanceMarkerIcon = routeDistanceMarkerIcon;
    this.routeDurationIcon = routeDurationIcon;
    this.routeParkingSpotDistance = routeParkingSpotDistance;
    this.routeParkingSpotDuration = routeParkingSpotDuration;
    this.scrollShadow = scrollShadow;
  }

  /**
   * The subclass decides how setting a model, or null, updates the views.
   */
  public abstract void setViewModel(@Nullable StreetParkingDetailViewModel viewModel);

  @Nullable
  public StreetParkingDetailViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the new tree is added to root,
    // and with false root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_parking_detail and returns the binding created for it;
    // component supplies the binding adapters and may be null.
    return ViewDataBinding.<FragmentParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_parking_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_parking_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_parking_detail layout, because the
   * two-argument form casts the result to this type.
   */
  public static FragmentParkingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view belongs to a different layout's binding.
    return (FragmentParkingDetailBinding)bind(component, view, R.layout.fragment_parking_detail);
  }
}
