/*
 * Exposes the views of the fragment_category_search_new layout as final fields and holds a
 * CategorySearchViewModel for that layout to bind against. Every static inflate and bind factory
 * ends in ViewDataBinding, either inflating the layout resource or attaching to a view that
 * already holds it. The overloads without a component pass DataBindingUtil's default component. A
 * concrete subclass supplies setViewModel, which stores the model in mViewModel so that
 * getViewModel can read it back.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel;

/**
 * Abstract because the change tracking and rebinding live in the subclass, while callers work with
 * this type through the static factories below.
 */
public abstract class FragmentCategorySearchNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryBackButton;

  @NonNull
  public final ImageView categoryClearButton;

  @NonNull
  public final ImageButton detailFilter;

  @NonNull
  public final View divider;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final FrameLayout searchBarContainer;

  @NonNull
  public final TextView searchChip;

  @NonNull
  public final RecyclerView searchSuggestions;

  /**
   * Bindable, so property-change notifications for the view model can target this field; nothing
   * here assigns it, and it stays null until setViewModel runs.
   */
  @Bindable
  protected CategorySearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks. Each
   * view argument must already be resolved from the inflated hierarchy, because the fields are
   * final and set only here.
   */
  protected FragmentCategorySearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryBackButton, ImageView categoryClearButton, ImageButton detailFilter,
      View divider, View filterDivider, RecyclerView filterList, View scrollShadow,
      FrameLayout searchBarContainer, TextView searchChip, RecyclerView searchSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBackButton = categoryBackButton;
    this.categoryClearButton = categoryClearButton;
    this.detailFilter = detailFilter;
    this.divider = divider;
    this.filterDivider = filterDivider;
    this.filterList = filterList;
    this.scrollShadow = scrollShadow;
    this.searchBarContainer = searchBarContainer;
    this.searchChip = searchChip;
    this.searchSuggestions = searchSuggestions;
  }

  public abstract void setViewModel(@Nullable CategorySearchViewModel viewModel);

  @Nullable
  public CategorySearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated view is added to root, otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCategorySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySearchNewBinding>inflateInternal(inflater, R.layout.fragment_category_search_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static FragmentCategorySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySearchNewBinding>inflateInternal(inflater, R.layout.fragment_category_search_new, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_category_search_new instead of inflating a
   * new hierarchy.
   */
  @NonNull
  public static FragmentCategorySearchNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCategorySearchNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast narrows the general
    // binding type it returns.
    return (FragmentCategorySearchNewBinding)bind(component, view, R.layout.fragment_category_search_new);
  }
}
