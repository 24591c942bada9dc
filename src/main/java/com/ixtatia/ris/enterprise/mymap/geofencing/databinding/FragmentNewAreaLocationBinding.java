/*
 * Holds the views of the new-area location screen: a next button, a description, two progress
 * texts, a divider and an included title bar, together with the NewAreaLocationViewModel they are
 * bound to. Every inflate and bind factory resolves to the fragment_new_area_location layout. A
 * subclass supplies setViewModel and the binding logic.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.ris.enterprise.mymap.geofencing.R;
import com.ixtatia.ris.enterprise.mymap.ui.newarealocation.NewAreaLocationViewModel;

public abstract class FragmentNewAreaLocationBinding extends ViewDataBinding {

  @NonNull
  public final MBPrimaryButton btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtProgress1;

  @NonNull
  public final TextView txtProgress2;

  /**
   * Set through the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected NewAreaLocationViewModel mViewModel;

  /**
   * A subclass must pass the views in this exact order, and _localFieldCount is forwarded as the
   * number of observed fields.
   */
  protected FragmentNewAreaLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton btnNext, View divider, LayoutTitleBarBinding titleBar,
      TextView txtDescription, TextView txtProgress1, TextView txtProgress2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.divider = divider;
    this.titleBar = titleBar;
    // Registers the included title bar as a child of this binding.
    setContainedBinding(this.titleBar);
    this.txtDescription = txtDescription;
    this.txtProgress1 = txtProgress1;
    this.txtProgress2 = txtProgress2;
  }

  public abstract void setViewModel(@Nullable NewAreaLocationViewModel viewModel);

  @Nullable
  public NewAreaLocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewAreaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAreaLocationBinding>inflateInternal(inflater, R.layout.fragment_new_area_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static FragmentNewAreaLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewAreaLocationBinding>inflateInternal(inflater, R.layout.fragment_new_area_location, null, false, component);
  }

  /**
   * The view must be the root of a fragment_new_area_location layout.
   */
  @NonNull
  public static FragmentNewAreaLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewAreaLocationBinding)bind(component, view, R.layout.fragment_new_area_location);
  }
}
