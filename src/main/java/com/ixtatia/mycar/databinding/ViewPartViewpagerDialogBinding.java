/*
 * Holds the ViewPager2 and the PageIndicatorView of the view_part_viewpager_dialog layout,
 * together with a bindable MBViewpagerDialogViewModel. Callers inflate or bind the layout and pass
 * the model to setModel, which the generated subclass implements. getModel only returns the stored
 * field, so it is null until a model has been set. The view references are final and set once in
 * the constructor.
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
 * Binding of the pager of MBViewpagerDialogFragment and its page indicator.
 */
public abstract class ViewPartViewpagerDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Protected so that the subclass's setModel can assign it. The Bindable mark lets a change be
   * announced under its property id.
   */
  @Bindable
  protected com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogViewModel mModel;

  protected ViewPartViewpagerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogViewModel model);

  @Nullable
  public com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewPartViewpagerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated part to root at once. The one-argument overload passes
    // null and false.
    return ViewDataBinding.<ViewPartViewpagerDialogBinding>inflateInternal(inflater, R.layout.view_part_viewpager_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPartViewpagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewPartViewpagerDialogBinding>inflateInternal(inflater, R.layout.view_part_viewpager_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must belong to view_part_viewpager_dialog for the cast to succeed.
   */
  public static ViewPartViewpagerDialogBinding bind(@NonNull View view) {
    return (ViewPartViewpagerDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_part_viewpager_dialog);
  }
}
