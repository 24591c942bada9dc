/*
 * Gives typed access to the image, title and info text of one page of the
 * item_product_liability_view_pager layout. The static inflate and bind methods delegate to
 * ViewDataBinding with the default binding component, which creates the generated subclass. There
 * is no bindable variable, so the binding sets no data on these views by itself.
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
 * Binding of one page of the automated valet parking product liability pager.
 */
public abstract class ItemProductLiabilityViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView txtInfo;

  @NonNull
  public final android.widget.TextView txtTitle;

  protected ItemProductLiabilityViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImage, android.widget.TextView txtInfo, android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemProductLiabilityViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, that parent's layout parameters apply to the page's root view. With
    // attachToRoot true, the page is also added to root.
    return ViewDataBinding.<ItemProductLiabilityViewPagerBinding>inflateInternal(inflater, R.layout.item_product_liability_view_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductLiabilityViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemProductLiabilityViewPagerBinding>inflateInternal(inflater, R.layout.item_product_liability_view_pager, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that already exists. It must come from item_product_liability_view_pager for
   * the cast to hold.
   */
  public static ItemProductLiabilityViewPagerBinding bind(@NonNull View view) {
    return (ItemProductLiabilityViewPagerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_product_liability_view_pager);
  }
}
