/*
 * Binds the send-to-car overview layout to an OverviewViewModel. It exposes the views the layout
 * names as public final fields, holds the current view model, and offers static helpers that
 * inflate the layout or attach to an existing view. The subclass decides how these views react to
 * the view model; this class only fixes which views exist and which layout resource each helper
 * passes to the base class. The forms without a component argument fill in the default binding
 * component before delegating.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbrs.sendtocar.overview.OverviewViewModel;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

public abstract class FragmentSendtocarOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnArrowChoose;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout chooserContainer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final MBLoadingSpinner sendingSpinner;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Written by the subclass's setViewModel, which also flags the view model as changed so every
   * view bound to it is refreshed on the next pass.
   */
  @Bindable
  protected OverviewViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the subclass's bindings array. The local field
   * count states how many LiveData sources the subclass observes.
   */
  protected FragmentSendtocarOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnArrowChoose, Button btnClose, Button btnSend,
      ConstraintLayout chooserContainer, ImageView ivLocation, MBLoadingSpinner sendingSpinner,
      TextView tvLocationAddress, TextView tvVehicleName, View viewDividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrowChoose = btnArrowChoose;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.chooserContainer = chooserContainer;
    this.ivLocation = ivLocation;
    this.sendingSpinner = sendingSpinner;
    this.tvLocationAddress = tvLocationAddress;
    this.tvVehicleName = tvVehicleName;
    this.viewDividerBottom = viewDividerBottom;
  }

  /**
   * An implementation must both store the model and mark it dirty, or the views keep showing the
   * old model's data.
   */
  public abstract void setViewModel(@Nullable OverviewViewModel viewModel);

  @Nullable
  public OverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendtocarOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and hands off to the four-argument overload, so both inflate
    // routes share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendtocarOverviewBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendtocarOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentSendtocarOverviewBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_overview, null, false, component);
  }

  public static FragmentSendtocarOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendtocarOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid on the root of fragment_sendtocar_overview; a view from any other layout makes
    // the cast fail.
    return (FragmentSendtocarOverviewBinding)bind(component, view, R.layout.fragment_sendtocar_overview);
  }
}
