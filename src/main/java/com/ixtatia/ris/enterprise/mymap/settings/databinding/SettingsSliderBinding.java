/*
 * Declares the view holder for the settings_slider layout: a slider, five indicator views, a
 * label, a value text and min/max texts, plus the SettingsSlider item. The views are exposed as
 * public final fields, so callers can reach them directly after inflating or binding. Static
 * inflate overloads create the layout, and bind overloads wrap an existing view. The
 * component-less variants use DataBindingUtil's default component. Setting the item is left to a
 * subclass.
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
 * Holder for the views of settings_slider and its item.
 */
public abstract class SettingsSliderBinding extends ViewDataBinding {
  /**
   * The indicator fields are declared in alphabetical order of their names (Fifth, First, Forth,
   * Second, Third), not in first-to-fifth order.
   */
  @NonNull
  public final android.view.View indicatorFifth;

  @NonNull
  public final android.view.View indicatorFirst;

  @NonNull
  public final android.view.View indicatorForth;

  @NonNull
  public final android.view.View indicatorSecond;

  @NonNull
  public final android.view.View indicatorThird;

  /**
   * The slider widget itself. Value, label and range texts are separate TextViews declared below.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.sliders.MBSlider settingsSlider;

  @NonNull
  public final android.widget.TextView settingsSliderText;

  @NonNull
  public final android.widget.TextView settingsSliderValue;

  @NonNull
  public final android.widget.TextView txtMax;

  @NonNull
  public final android.widget.TextView txtMin;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSlider mItem;

  /**
   * A subclass must pass the ten views in exactly this parameter order, which matches the
   * alphabetical field order rather than the on-screen order. Swapping two arguments of the same
   * type would compile but wire the wrong view to a field.
   */
  protected SettingsSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View indicatorFifth,
      android.view.View indicatorFirst,
      android.view.View indicatorForth,
      android.view.View indicatorSecond,
      android.view.View indicatorThird,
      com.ixtatia.mbuikit.widgets.sliders.MBSlider settingsSlider,
      android.widget.TextView settingsSliderText,
      android.widget.TextView settingsSliderValue,
      android.widget.TextView txtMax,
      android.widget.TextView txtMin) {
    // The base constructor runs first with the component, root and local field count. The view
    // fields are assigned only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorFifth = indicatorFifth;
    this.indicatorFirst = indicatorFirst;
    this.indicatorForth = indicatorForth;
    this.indicatorSecond = indicatorSecond;
    this.indicatorThird = indicatorThird;
    this.settingsSlider = settingsSlider;
    this.settingsSliderText = settingsSliderText;
    this.settingsSliderValue = settingsSliderValue;
    this.txtMax = txtMax;
    this.txtMin = txtMin;
  }

  /**
   * Abstract, so the concrete binding decides how a new item reaches the slider views.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSlider item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSlider getItem() {
    return mItem;
  }

  @NonNull
  public static SettingsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsSliderBinding>inflateInternal(inflater, R.layout.settings_slider, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is unattached and gets no parent layout parameters.
    return ViewDataBinding.<SettingsSliderBinding>inflateInternal(inflater, R.layout.settings_slider, null, false, component);
  }

  public static SettingsSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from settings_slider.
    return (SettingsSliderBinding)bind(component, view, R.layout.settings_slider);
  }
}
