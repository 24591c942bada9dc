/*
 * Exposes the single ImageView of the view_holder_vehicle_image layout to the code that creates
 * the holder. inflate builds a new view tree and bind wraps one that already exists. Both go
 * through ViewDataBinding with the default component, which creates the generated subclass. The
 * image field is fixed in the constructor, and no bindable variable exists, so the image is not
 * set from data by the binding.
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
 * Binding of one picture of the vehicle image gallery on the home screen.
 */
public abstract class ViewHolderVehicleImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView vehicleImageView;

  protected ViewHolderVehicleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView vehicleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicleImageView = vehicleImageView;
  }

  @NonNull
  public static ViewHolderVehicleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, as in the one-argument form, the caller must add the returned root
    // to a parent itself.
    return ViewDataBinding.<ViewHolderVehicleImageBinding>inflateInternal(inflater, R.layout.view_holder_vehicle_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHolderVehicleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewHolderVehicleImageBinding>inflateInternal(inflater, R.layout.view_holder_vehicle_image, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must belong to view_holder_vehicle_image for the cast to succeed.
   */
  public static ViewHolderVehicleImageBinding bind(@NonNull View view) {
    return (ViewHolderVehicleImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_holder_vehicle_image);
  }
}
