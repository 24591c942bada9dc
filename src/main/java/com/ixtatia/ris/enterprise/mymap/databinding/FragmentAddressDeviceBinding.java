/*
 * Declares the typed handle for the fragment_address_device layout: public fields expose its root
 * and five child views, and mViewModel holds the AddressViewModel the layout reads. A concrete
 * subclass supplies setViewModel and the actual view updates; this class only stores the views and
 * the model reference. The static factories either inflate the layout or attach to an existing
 * view and return the binding. Every factory ends in the data binding library's inflateInternal or
 * bind, keyed by the same layout resource.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel;

public abstract class FragmentAddressDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressScreenRoot;

  @NonNull
  public final ImageView closeDeviceAddress;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final MBLoadingSpinner deviceAddressProgressBar;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceLocationTitle;

  /**
   * Readable through getViewModel, but only subclasses assign it, in setViewModel, which is also
   * where rebinding is requested.
   */
  @Bindable
  protected AddressViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already located in the inflated hierarchy, in this declared order.
   */
  protected FragmentAddressDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ConstraintLayout addressScreenRoot,
      ImageView closeDeviceAddress, TextView deviceAddress,
      MBLoadingSpinner deviceAddressProgressBar, ImageView deviceIcon, TextView deviceLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressScreenRoot = addressScreenRoot;
    this.closeDeviceAddress = closeDeviceAddress;
    this.deviceAddress = deviceAddress;
    this.deviceAddressProgressBar = deviceAddressProgressBar;
    this.deviceIcon = deviceIcon;
    this.deviceLocationTitle = deviceLocationTitle;
  }

  public abstract void setViewModel(@Nullable AddressViewModel viewModel);

  @Nullable
  public AddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddressDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressDeviceBinding>inflateInternal(inflater, R.layout.fragment_address_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentAddressDeviceBinding>inflateInternal(inflater, R.layout.fragment_address_device, null, false, component);
  }

  public static FragmentAddressDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddressDeviceBinding)bind(component, view, R.layout.fragment_address_device);
  }
}
