/*
 * Declares the typed view holder for the route screen layout: one final field per view that code
 * reaches, plus a bindable slot for the RouteViewModel. The static inflate overloads inflate
 * R.layout.fragment_route through the data-binding library, and bind attaches to a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component. A
 * concrete subclass fills the fields through the protected constructor and implements
 * setViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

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
import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel;

public abstract class FragmentRouteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final MBPrimaryButton sendDeviceAddressToCar;

  @NonNull
  public final LinearLayout wayPointList;

  /**
   * Holds the current view model; getViewModel returns it as is, so it is null until setViewModel
   * is called.
   */
  @Bindable
  protected RouteViewModel mViewModel;

  /**
   * The view arguments are stored unchanged; _localFieldCount tells the base class how many
   * observable fields the subclass may register.
   */
  protected FragmentRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClose, TextView distance, TextView duration,
      RecyclerView list, View scrollShadow, MBPrimaryButton sendDeviceAddressToCar,
      LinearLayout wayPointList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.distance = distance;
    this.duration = duration;
    this.list = list;
    this.scrollShadow = scrollShadow;
    this.sendDeviceAddressToCar = sendDeviceAddressToCar;
    this.wayPointList = wayPointList;
  }

  /**
   * Implementations store the model, mark the binding dirty and schedule a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable RouteViewModel viewModel);

  @Nullable
  public RouteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentRouteBinding>inflateInternal(inflater, R.layout.fragment_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout's root view gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentRouteBinding>inflateInternal(inflater, R.layout.fragment_route, null, false, component);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_route; bind looks up the
    // binding for that layout.
    return (FragmentRouteBinding)bind(component, view, R.layout.fragment_route);
  }
}
