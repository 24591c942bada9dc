/*
 * Abstract binding for the title bar layout, with public title, subtitle and close button fields
 * and a BaseGeofencingViewModel set through setViewModel. It serves as the titleBar field of
 * FragmentGeofencingDetailsBinding, so the details binding reaches these views through it. Its
 * static factories inflate or wrap views of R.layout.layout_title_bar. The deprecated overloads
 * take an explicit binding component, and the others pass the default one.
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
 * Holder for the views of layout_title_bar and its viewModel.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  /**
   * Same field names as the list screen's title views, but in a separate binding class tied to
   * this layout.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.ImageView btnClose;

  /**
   * Declared as the base geofencing view model type, so any subtype can be set; it stays null
   * until setViewModel runs.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel mViewModel;

  /**
   * Only stores references to views the subclass has already located.
   */
  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView subtitle,
      android.widget.ImageView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.btnClose = btnClose;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
  }

  /**
   * Wraps an inflated title bar view, using the default component.
   */
  public static LayoutTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTitleBarBinding)bind(component, view, R.layout.layout_title_bar);
  }
}
