/*
 * Base binding for leaf_page_filter_details: it holds the items RecyclerView and the
 * FilterDetailViewModel, while the concrete subclass supplies setViewModel and the binding work.
 * Its static inflate and bind methods create the binding or attach it to an existing view through
 * ViewDataBinding. The variants without a component argument use DataBindingUtil's default
 * component and delegate to the deprecated variants that take one.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

/**
 * Holder for the views of leaf_page_filter_details and its viewModel.
 */
public abstract class LeafPageFilterDetailsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView items;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDetailViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values; items is the RecyclerView
   * already found in the inflated layout.
   */
  protected LeafPageFilterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDetailViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeafPageFilterDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafPageFilterDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeafPageFilterDetailsBinding>inflateInternal(inflater, R.layout.leaf_page_filter_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the layout's top
   * view are not resolved against a parent.
   */
  @NonNull
  public static LeafPageFilterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeafPageFilterDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LeafPageFilterDetailsBinding>inflateInternal(inflater, R.layout.leaf_page_filter_details, null, false, component);
  }

  /**
   * Binds a view already inflated from leaf_page_filter_details instead of inflating a new one.
   */
  public static LeafPageFilterDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeafPageFilterDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding already attached to the view if it has one,
    // otherwise it creates one for this layout id, which is why the cast to this type holds.
    return (LeafPageFilterDetailsBinding)bind(component, view, R.layout.leaf_page_filter_details);
  }
}
