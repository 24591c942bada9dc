/*
 * Declares the binding for the two-button bottom sheet item layout. It exposes the background
 * view, the primary button and the secondary button as final fields, holds the bindable
 * DoubleActionButtonConfig, and leaves setConfig to a concrete subclass. The layout's two loading
 * spinners are not exposed here. Each static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_bottom_sheet_action_prim_and_sec, and
 * the overloads without a component supply DataBindingUtil.getDefaultComponent().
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
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ItemBottomSheetActionPrimAndSecBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final MBPrimaryButton buttonActionPrim;

  @NonNull
  public final MBSecondaryButton buttonActionSec;

  /**
   * Current config, null until set. getConfig returns it as is, and the subclass reads it for both
   * buttons' text, enabled state and clicks.
   */
  @Bindable
  protected DoubleActionButtonConfig mConfig;

  /**
   * _localFieldCount sizes the observer slots used by the subclass; the views are passed in
   * already found in the inflated hierarchy.
   */
  protected ItemBottomSheetActionPrimAndSecBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, MBPrimaryButton buttonActionPrim,
      MBSecondaryButton buttonActionSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.buttonActionPrim = buttonActionPrim;
    this.buttonActionSec = buttonActionSec;
  }

  public abstract void setConfig(@Nullable DoubleActionButtonConfig config);

  @Nullable
  public DoubleActionButtonConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ItemBottomSheetActionPrimAndSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionPrimAndSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent, as with
    // LayoutInflater.inflate.
    return (ItemBottomSheetActionPrimAndSecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_sheet_action_prim_and_sec, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBottomSheetActionPrimAndSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetActionPrimAndSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; the caller adds the root view.
    return (ItemBottomSheetActionPrimAndSecBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_sheet_action_prim_and_sec, null, false, component);
  }

  @NonNull
  public static ItemBottomSheetActionPrimAndSecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomSheetActionPrimAndSecBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (ItemBottomSheetActionPrimAndSecBinding)bind(component, view, R.layout.item_bottom_sheet_action_prim_and_sec);
  }
}
