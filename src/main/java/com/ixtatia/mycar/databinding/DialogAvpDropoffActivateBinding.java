/*
 * Gives access to the spinner and the title and info texts of the dialog_avp_dropoff_activate
 * layout, and keeps a bindable DropOffActivateViewModel. Callers create the binding through
 * inflate or bind, then pass the view model to setViewModel, which the generated subclass
 * implements. getViewModel only returns the stored field, so it gives null until a view model has
 * been set. The view fields are final and assigned once in the constructor.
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
 * Binding of the dialog shown while the drop-off of automated valet parking is activated.
 */
public abstract class DialogAvpDropoffActivateBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadAvpProgressBar;

  @NonNull
  public final android.widget.TextView txtInfo;

  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * Protected so that the subclass's setViewModel can store it. The Bindable mark lets a change be
   * announced under its property id.
   */
  @Bindable
  protected com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateViewModel mViewModel;

  protected DialogAvpDropoffActivateBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner loadAvpProgressBar, android.widget.TextView txtInfo, android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadAvpProgressBar = loadAvpProgressBar;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateViewModel viewModel);

  @Nullable
  public com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAvpDropoffActivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds the view to root at once when attachToRoot is true. The
    // one-argument form below passes null and false, so the layout is inflated with no parent.
    return ViewDataBinding.<DialogAvpDropoffActivateBinding>inflateInternal(inflater, R.layout.dialog_avp_dropoff_activate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAvpDropoffActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogAvpDropoffActivateBinding>inflateInternal(inflater, R.layout.dialog_avp_dropoff_activate, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAvpDropoffActivateBinding bind(@NonNull View view) {
    return (DialogAvpDropoffActivateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_avp_dropoff_activate);
  }
}
