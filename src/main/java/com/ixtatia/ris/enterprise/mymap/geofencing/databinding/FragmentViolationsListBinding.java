/*
 * Declares the view references, the bindable view model and the static factories for the
 * violations list layout, and leaves setViewModel to a concrete subclass. Every inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.fragment_violations_list. Each uses
 * DataBindingUtil's default binding component unless the caller passes one.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.ris.enterprise.mymap.geofencing.R;
import com.ixtatia.ris.enterprise.mymap.ui.violations.ViolationsListViewModel;

public abstract class FragmentViolationsListBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton btnDeleteAll;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView ivNoViolations;

  @NonNull
  public final MBLoadingSpinner progressBar;

  @NonNull
  public final RecyclerView recyclerGfViolations;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final SwipeRefreshLayout srGfViolations;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNoViolations;

  /**
   * getViewModel returns this field; since setViewModel here is abstract, assigning it is left to
   * subclasses.
   */
  @Bindable
  protected ViolationsListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the concrete binding tracks, and it goes
   * straight to the ViewDataBinding constructor.
   */
  protected FragmentViolationsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBSecondaryButton btnDeleteAll, View dividerTitle, ImageView ivNoViolations,
      MBLoadingSpinner progressBar, RecyclerView recyclerGfViolations, View shadowBottom,
      SwipeRefreshLayout srGfViolations, LayoutTitleBarBinding titleBar, TextView tvNoViolations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAll = btnDeleteAll;
    this.dividerTitle = dividerTitle;
    this.ivNoViolations = ivNoViolations;
    this.progressBar = progressBar;
    this.recyclerGfViolations = recyclerGfViolations;
    this.shadowBottom = shadowBottom;
    this.srGfViolations = srGfViolations;
    this.titleBar = titleBar;
    // setContainedBinding links the included title bar binding to this one as its parent.
    setContainedBinding(this.titleBar);
    this.tvNoViolations = tvNoViolations;
  }

  public abstract void setViewModel(@Nullable ViolationsListViewModel viewModel);

  @Nullable
  public ViolationsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViolationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViolationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads that take a component are deprecated; the non-deprecated ones pass the default
   * component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentViolationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViolationsListBinding>inflateInternal(inflater, R.layout.fragment_violations_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentViolationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<FragmentViolationsListBinding>inflateInternal(inflater, R.layout.fragment_violations_list, null, false, component);
  }

  @NonNull
  public static FragmentViolationsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViolationsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_violations_list, since the binding is
    // looked up for that layout id.
    return (FragmentViolationsListBinding)bind(component, view, R.layout.fragment_violations_list);
  }
}
