/*
 * Declares the typed handle for the fragment_address_poi layout: six of its child views are
 * exposed as fields, and the binding holds the PoiDetailViewModel that the layout reads. A
 * concrete subclass implements setViewModel and drives the view updates; here the constructor only
 * stores views already located in the hierarchy. The static factories inflate the layout, with or
 * without a parent, or attach to an already inflated view, all keyed by the same layout resource.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailViewModel;

public abstract class FragmentAddressPoiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView closePoiAddress;

  @NonNull
  public final TextView poiAddress;

  @NonNull
  public final MBLoadingSpinner poiAddressProgressBar;

  @NonNull
  public final ImageView poiIcon;

  @NonNull
  public final TextView poiLocationTitle;

  /**
   * Readable through getViewModel, but only subclasses assign it, in setViewModel.
   */
  @Bindable
  protected PoiDetailViewModel mViewModel;

  protected FragmentAddressPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView closePoiAddress, TextView poiAddress,
      MBLoadingSpinner poiAddressProgressBar, ImageView poiIcon, TextView poiLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.closePoiAddress = closePoiAddress;
    this.poiAddress = poiAddress;
    this.poiAddressProgressBar = poiAddressProgressBar;
    this.poiIcon = poiIcon;
    this.poiLocationTitle = poiLocationTitle;
  }

  public abstract void setViewModel(@Nullable PoiDetailViewModel viewModel);

  @Nullable
  public PoiDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddressPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated views are added to root at once; with a null root
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressPoiBinding>inflateInternal(inflater, R.layout.fragment_address_poi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressPoiBinding>inflateInternal(inflater, R.layout.fragment_address_poi, null, false, component);
  }

  public static FragmentAddressPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_address_poi hierarchy for the returned binding to match
    // this layout.
    return (FragmentAddressPoiBinding)bind(component, view, R.layout.fragment_address_poi);
  }
}
