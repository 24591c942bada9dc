/*
 * Declares the binding for the settings_button layout, which holds a single SettingsButton item
 * and no typed view handles. setItem is left abstract for the implementing class. The static
 * inflate overloads create a new view tree from R.layout.settings_button, and bind attaches to an
 * existing one. All of them go through ViewDataBinding and use the default DataBindingComponent
 * when none is given.
 */
package com.ixtatia.ris.enterprise.mymap.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.settings.R;
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsButton;

public abstract class SettingsButtonBinding extends ViewDataBinding {
  /**
   * Returned as it is by getItem; null means no item has been set yet.
   */
  @Bindable
  protected SettingsButton mItem;

  /**
   * No view fields are passed up, only the observable slot count chosen by the implementing class.
   */
  protected SettingsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SettingsButton item);

  @Nullable
  public SettingsButton getItem() {
    return mItem;
  }

  @NonNull
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsButtonBinding>inflateInternal(inflater, R.layout.settings_button, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsButtonBinding>inflateInternal(inflater, R.layout.settings_button, null, false, component);
  }

  public static SettingsButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinderMapperImpl accepts only the layout/settings_button_0 tag here and throws
    // IllegalArgumentException for any other tag.
    return (SettingsButtonBinding)bind(component, view, R.layout.settings_button);
  }
}
