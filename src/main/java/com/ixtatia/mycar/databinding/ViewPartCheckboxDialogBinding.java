/*
 * References the check box and content text of the view_part_checkbox_dialog layout and keeps an
 * MBCheckBoxDialogViewModel as its bindable model. After inflate or bind, the caller passes the
 * model to setModel. The subclass then sets both texts, their visibility and the checked-change
 * listener from it on the next binding pass. getModel returns the last stored model, or null
 * before any.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

/**
 * Binding of the part of MBCheckboxDialogFragment below the message: formatted content and the check box.
 */
public abstract class ViewPartCheckboxDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox cbCheckboxDialog;

  @NonNull
  public final android.widget.TextView tvCheckboxDialogContent;

  /**
   * Written by the subclass's setModel and read during its binding pass. A null value hides both
   * views on the next pass.
   */
  @Bindable
  protected com.ixtatia.mycar.shared.popup.checkbox.MBCheckBoxDialogViewModel mModel;

  protected ViewPartCheckboxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox cbCheckboxDialog, android.widget.TextView tvCheckboxDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckboxDialog = cbCheckboxDialog;
    this.tvCheckboxDialogContent = tvCheckboxDialogContent;
  }

  public abstract void setModel(@Nullable com.ixtatia.mycar.shared.popup.checkbox.MBCheckBoxDialogViewModel model);

  @Nullable
  public com.ixtatia.mycar.shared.popup.checkbox.MBCheckBoxDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewPartCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the layout gets that parent's layout parameters. attachToRoot true
    // also adds it to root.
    return ViewDataBinding.<ViewPartCheckboxDialogBinding>inflateInternal(inflater, R.layout.view_part_checkbox_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPartCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewPartCheckboxDialogBinding>inflateInternal(inflater, R.layout.view_part_checkbox_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPartCheckboxDialogBinding bind(@NonNull View view) {
    return (ViewPartCheckboxDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_part_checkbox_dialog);
  }
}
