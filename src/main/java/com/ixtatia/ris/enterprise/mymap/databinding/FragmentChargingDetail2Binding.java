/*
 * Declares the view holder for the charging-detail fragment layout. It exposes the title text and
 * the list container as final fields and keeps the view model that the layout reads from. Static
 * factories either inflate the layout or attach to a view that is already inflated. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_charging_detail2, and
 * that call produces the concrete subclass. setViewModel is left abstract so that subclass can
 * store the value and schedule a rebind.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Holder for the views of fragment_charging_detail2 and its viewModel.
 */
public abstract class FragmentChargingDetail2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView chargingDetailContainer;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel mViewModel;

  /**
   * Receives views already located in the inflated tree and stores them; _localFieldCount sizes
   * the base class's table of observed-data slots.
   */
  protected FragmentChargingDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      androidx.recyclerview.widget.RecyclerView chargingDetailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.chargingDetailContainer = chargingDetailContainer;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default binding component; with attachToRoot false the parent only supplies layout
   * parameters and the caller adds the returned view.
   */
  @NonNull
  public static FragmentChargingDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChargingDetail2Binding>inflateInternal(inflater, R.layout.fragment_charging_detail2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentChargingDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChargingDetail2Binding>inflateInternal(inflater, R.layout.fragment_charging_detail2, null, false, component);
  }

  public static FragmentChargingDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChargingDetail2Binding)bind(component, view, R.layout.fragment_charging_detail2);
  }
}
