/*
 * Holds typed references to the views of the realtime parking detail layout and to the
 * RealTimeParkingViewModel bound to it, and offers static factories that produce an instance. The
 * inflate overloads inflate R.layout.fragment_realtime_parking_detail through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * implements setViewModel, which stores the model in mViewModel and schedules a rebind;
 * getViewModel only reads that field back.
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

import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel;

/**
 * Abstract so that the view fields and factories live here while the subclass holds the binding
 * logic; callers can work with this type alone.
 */
public abstract class FragmentRealtimeParkingDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView closeParkingAddress;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerShadow;

  @NonNull
  public final View dotDivider;

  @NonNull
  public final LinearLayout parkingDetails;

  @NonNull
  public final ImageView parkingIcon;

  @NonNull
  public final TextView parkingLocationAddress;

  @NonNull
  public final TextView parkingLocationTitle;

  @NonNull
  public final TextView parkingSpotSize;

  @NonNull
  public final ImageView routeDistanceMarkerIcon;

  @NonNull
  public final ImageView routeDurationIcon;

  @NonNull
  public final TextView routeParkingSpotDistance;

  @NonNull
  public final TextView routeParkingSpotDuration;

  /**
   * The model that the subclass's binding pass reads from; null until setViewModel is called, and
   * the layout then shows null text.
   */
  @Bindable
  protected RealTimeParkingViewModel mViewModel;

  /**
   * The subclass passes the views in this fixed order after resolving them from the inflated
   * hierarchy; _localFieldCount is how many observable slots the subclass tracks, six in the
   * implementation.
   */
  protected FragmentRealtimeParkingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actions, ImageView closeParkingAddress, View divider,
      View dividerShadow, View dotDivider, LinearLayout parkingDetails, ImageView parkingIcon,
      TextView parkingLocationAddress, TextView parkingLocationTitle, TextView parkingSpotSize,
      ImageView routeDistanceMarkerIcon, ImageView routeDurationIcon,
      TextView routeParkingSpotDistance, TextView routeParkingSpotDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.closeParkingAddress = closeParkingAddress;
    this.divider = divider;
    this.dividerShadow = dividerShadow;
    this.dotDivider = dotDivider;
    this.parkingDetails = parkingDetails;
    this.parkingIcon = parkingIcon;
    this.parkingLocationAddress = parkingLocationAddress;
    this.parkingLocationTitle = parkingLocationTitle;
    this.parkingSpotSize = parkingSpotSize;
    this.routeDistanceMarkerIcon = routeDistanceMarkerIcon;
    this.routeDurationIcon = routeDurationIcon;
    this.routeParkingSpotDistance = routeParkingSpotDistance;
    this.routeParkingSpotDuration = routeParkingSpotDuration;
  }

  /**
   * Implementations must store the model and schedule a rebind, so that the views follow the new
   * model on the next binding pass.
   */
  public abstract void setViewModel(@Nullable RealTimeParkingViewModel viewModel);

  @Nullable
  public RealTimeParkingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRealtimeParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentRealtimeParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_realtime_parking_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealtimeParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealtimeParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentRealtimeParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_realtime_parking_detail, null, false, component);
  }

  public static FragmentRealtimeParkingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealtimeParkingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type; view must be the
    // root of this layout.
    return (FragmentRealtimeParkingDetailBinding)bind(component, view, R.layout.fragment_realtime_parking_detail);
  }
}
