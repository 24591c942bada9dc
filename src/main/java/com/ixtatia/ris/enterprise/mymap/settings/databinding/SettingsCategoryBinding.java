/*
 * Declares the view holder for the settings_category layout together with the SettingsCategory
 * item it shows. Callers get an instance from the static inflate overloads, which create the
 * layout, or from the bind overloads, which attach to a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default binding component. A
 * subclass supplies setItem and performs the view updates.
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

/**
 * Holder for the views of settings_category and its item.
 */
public abstract class SettingsCategoryBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.models.SettingsCategory mItem;

  protected SettingsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.models.SettingsCategory item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.models.SettingsCategory getItem() {
    return mItem;
  }

  @NonNull
  public static SettingsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsCategoryBinding>inflateInternal(inflater, R.layout.settings_category, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<SettingsCategoryBinding>inflateInternal(inflater, R.layout.settings_category, null, false, component);
  }

  public static SettingsCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view previously inflated from settings_category instead of creating new views.
    return (SettingsCategoryBinding)bind(component, view, R.layout.settings_category);
  }
}
