/*
 * Exposes the views of the violation details screen, R.layout.fragment_violation_details, together
 * with the title bar's own binding and a ViolationDetailsViewModel. The constructor stores twelve
 * view references and the title bar binding, and registers that binding as a child of this one.
 * The static inflate and bind overloads follow one pattern: those without a component use
 * DataBindingUtil's default component, then either inflate the layout through
 * ViewDataBinding.inflateInternal or bind a view that already exists. A concrete subclass must
 * implement setViewModel and drive the views from the model.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.geofencing.R;
import com.ixtatia.ris.enterprise.mymap.ui.violationdetails.ViolationDetailsViewModel;

public abstract class FragmentViolationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBackPlaceholder;

  @NonNull
  public final ImageView btnClosePlaceholder;

  @NonNull
  public final MBSecondaryButton btnDismiss;

  @NonNull
  public final View divider;

  @NonNull
  public final MBLoadingSpinner geofencingLoadingSpinner;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ConstraintLayout layoutBottomActionbuttons;

  /**
   * A nested binding for the included title bar layout rather than a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvViolationDetails;

  @NonNull
  public final TextView tvViolationTime;

  @NonNull
  public final TextView txtViolationLocation;

  @NonNull
  public final TextView txtViolationLocationSubtext;

  @NonNull
  public final TextView txtViolationTitle;

  /**
   * Returned by getViewModel and null until a subclass stores a model through setViewModel.
   */
  @Bindable
  protected ViolationDetailsViewModel mViewModel;

  protected FragmentViolationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBackPlaceholder, ImageView btnClosePlaceholder,
      MBSecondaryButton btnDismiss, View divider, MBLoadingSpinner geofencingLoadingSpinner,
      ImageView imgLocation, ConstraintLayout layoutBottomActionbuttons,
      LayoutTitleBarBinding titleBar, TextView tvViolationDetails, TextView tvViolationTime,
      TextView txtViolationLocation, TextView txtViolationLocationSubtext,
      TextView txtViolationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackPlaceholder = btnBackPlaceholder;
    this.btnClosePlaceholder = btnClosePlaceholder;
    this.btnDismiss = btnDismiss;
    this.divider = divider;
    this.geofencingLoadingSpinner = geofencingLoadingSpinner;
    this.imgLocation = imgLocation;
    this.layoutBottomActionbuttons = layoutBottomActionbuttons;
    this.titleBar = titleBar;
    // Registers titleBar as a contained binding, so this binding drives the title bar's updates
    // along with its own; it must run after the field is assigned.
    setContainedBinding(this.titleBar);
    this.tvViolationDetails = tvViolationDetails;
    this.tvViolationTime = tvViolationTime;
    this.txtViolationLocation = txtViolationLocation;
    this.txtViolationLocationSubtext = txtViolationLocationSubtext;
    this.txtViolationTitle = txtViolationTitle;
  }

  /**
   * The implementation decides which views are refreshed when the model changes; passing null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable ViolationDetailsViewModel viewModel);

  @Nullable
  public ViolationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViolationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViolationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters and receives the inflated view only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentViolationDetailsBinding>inflateInternal(inflater, R.layout.fragment_violation_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViolationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViolationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<FragmentViolationDetailsBinding>inflateInternal(inflater, R.layout.fragment_violation_details, null, false, component);
  }

  public static FragmentViolationDetailsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, for example one set as a fragment's content, without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViolationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding type is built; a view from another layout does not give
    // this type, so the cast can fail.
    return (FragmentViolationDetailsBinding)bind(component, view, R.layout.fragment_violation_details);
  }
}
