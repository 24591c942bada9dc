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
  @Bindable
  protected GeofencingViewModel mViewModel;

  protected FragmentGeofencingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GeofencingViewModel viewModel);

  @Nullable
  public GeofencingViewModel getViewModel() {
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
