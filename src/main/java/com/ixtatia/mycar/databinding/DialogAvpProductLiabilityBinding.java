/*
 * Exposes the pager, page indicator, cancel and next buttons and divider of the product-liability
 * dialog layout, and holds a bindable ProductLiabilityViewModel field. Subclasses implement
 * setViewModel and own how a new view model reaches the views. getViewModel returns the stored
 * reference. The inflate overloads create dialog_avp_product_liability through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root. Each overload
 * without a component delegates with DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewModel;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;

public abstract class DialogAvpProductLiabilityBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryTextButton btnAvpCancel;

  @NonNull
  public final MBSecondaryTextButton btnAvpNext;

  @NonNull
  public final View dividerAvpProductLiability;

  @NonNull
  public final ViewPager2 vpAvpContainer;

  @NonNull
  public final PageIndicatorView vpIndicator;

  @Bindable
  protected ProductLiabilityViewModel mViewModel;

  /**
   * The subclass passes views it has already located. _localFieldCount is the number of observable
   * slots it will watch.
   */
  protected DialogAvpProductLiabilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryTextButton btnAvpCancel, MBSecondaryTextButton btnAvpNext,
      View dividerAvpProductLiability, ViewPager2 vpAvpContainer, PageIndicatorView vpIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAvpCancel = btnAvpCancel;
    this.btnAvpNext = btnAvpNext;
    this.dividerAvpProductLiability = dividerAvpProductLiability;
    this.vpAvpContainer = vpAvpContainer;
    this.vpIndicator = vpIndicator;
  }

  /**
   * Implementations are expected to store the value in mViewModel and schedule a rebind; a null
   * argument is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable ProductLiabilityViewModel viewModel);

  @Nullable
  public ProductLiabilityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAvpProductLiabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvpProductLiabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false a non-null root only supplies layout parameters and the caller
    // adds the view.
    return ViewDataBinding.<DialogAvpProductLiabilityBinding>inflateInternal(inflater, R.layout.dialog_avp_product_liability, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAvpProductLiabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvpProductLiabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and must be placed by the caller.
    return ViewDataBinding.<DialogAvpProductLiabilityBinding>inflateInternal(inflater, R.layout.dialog_avp_product_liability, null, false, component);
  }

  public static DialogAvpProductLiabilityBinding bind(@NonNull View view) {
    // The view must be the root of dialog_avp_product_liability.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAvpProductLiabilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding type is produced, and the result is cast here.
    return (DialogAvpProductLiabilityBinding)bind(component, view, R.layout.dialog_avp_product_liability);
  }
}
