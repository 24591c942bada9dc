/*
 * Exposes the spinner, info text and title views of the pickup-activate dialog layout as public
 * fields, and offers static ways to create the binding. The inflate overloads inflate
 * dialog_avp_pickup_activate through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;

public abstract class DialogAvpPickupActivateBinding extends ViewDataBinding {
  @NonNull
  public final MBLoadingSpinner loadAvpProgressBar;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Subclasses find the views and pass them in. _localFieldCount is the number of observable slots
   * the subclass watches.
   */
  protected DialogAvpPickupActivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBLoadingSpinner loadAvpProgressBar, TextView txtInfo, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadAvpProgressBar = loadAvpProgressBar;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogAvpPickupActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvpPickupActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root, if non-null,
    // only supplies layout parameters.
    return ViewDataBinding.<DialogAvpPickupActivateBinding>inflateInternal(inflater, R.layout.dialog_avp_pickup_activate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAvpPickupActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvpPickupActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DialogAvpPickupActivateBinding>inflateInternal(inflater, R.layout.dialog_avp_pickup_activate, null, false, component);
  }

  public static DialogAvpPickupActivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAvpPickupActivateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_avp_pickup_activate; the result of the lookup by layout
    // id is cast to this type.
    return (DialogAvpPickupActivateBinding)bind(component, view, R.layout.dialog_avp_pickup_activate);
  }
}
