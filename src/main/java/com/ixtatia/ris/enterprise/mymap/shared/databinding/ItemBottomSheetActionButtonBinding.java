/*
 * Declares the binding for the single-action bottom sheet item layout. It exposes the background
 * view, the primary button and the loading spinner as final fields, holds the bindable
 * SimpleActionButtonConfig, and leaves setConfig to a concrete subclass. Each static inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_bottom_sheet_action_button. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ItemBottomSheetActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final MBPrimaryButton buttonActionPrim;

  @NonNull
  public final MBLoadingSpinner loading;

  /**
   * Current config. It is null until setConfig is called, or after setConfig receives null.
   * getConfig returns it as is, and the subclass reads it on every rebind and every click.
   */
  @Bindable
  protected SimpleActionButtonConfig mConfig;

  /**
   * _localFieldCount sizes the observer slots that the subclass registers into. The three views
   * arrive already located in the inflated hierarchy and are stored as given.
   */
  protected ItemBottomSheetActionButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, MBPrimaryButton buttonActionPrim,
      MBLoadingSpinner loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.buttonActionPrim = buttonActionPrim;
    this.loading = loading;
  }

  public abstract void setConfig(@Nullable SimpleActionButtonConfig config);

  @Nullable
  public SimpleActionButtonConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ItemBottomSheetActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent, as with
    // LayoutInflater.inflate.
    return (ItemBottomSheetActionButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_sheet_action_button, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBottomSheetActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return (ItemBottomSheetActionButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_sheet_action_button, null, false, component);
  }

  @NonNull
  public static ItemBottomSheetActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomSheetActionButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (ItemBottomSheetActionButtonBinding)bind(component, view, R.layout.item_bottom_sheet_action_button);
  }
}
