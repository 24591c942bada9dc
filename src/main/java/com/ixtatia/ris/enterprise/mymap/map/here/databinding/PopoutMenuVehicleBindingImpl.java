/*
 * Connects the popout_menu_vehicle layout's root and route button to a MapViewModel, with no view
 * value bound from it. A tap on the button calls the view model's onRouteClicked when one is set.
 * setViewModel, invalidateAll and field changes set mDirty and schedule a rebind. executeBindings
 * only clears mDirty, so hasPendingBindings reports false until the next change.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.map.here.BR;

/**
 * Binds popout_menu_vehicle: each observed value is re-read on every rebind.
 */
public class PopoutMenuVehicleBindingImpl extends PopoutMenuVehicleBinding {

  @NonNull
  private final android.view.View mboundView0;

  private boolean mDirty = true;

  public PopoutMenuVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 2 tagged views, the root at index 0 and the button at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private PopoutMenuVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[1]
      );
    this.routeButton.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // mViewModel is read at tap time, so a view model set later takes effect without a new
    // listener, and a tap before any is set does nothing.
    this.routeButton.setOnClickListener(view -> {
      if (mViewModel != null) mViewModel.onRouteClicked();
    });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted. A value of another type fails the cast with
    // ClassCastException, and null clears the view model.
    if (BR.viewModel == variableId) {
      setViewModel((com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel viewModel) {
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized(this) {
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirty = false;
    }
  }
}
