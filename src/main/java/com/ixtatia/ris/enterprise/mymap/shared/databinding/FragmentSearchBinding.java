/*
 * Declares the view holder for the fragment_search layout and the BaseSearchViewModel bound to it.
 * It exposes two RecyclerViews, a divider, a scroll shadow and the binding of the nested search
 * view as public final fields. The static inflate overloads create the layout, and the bind
 * overloads wrap an existing view tree. The overloads without a component argument pass
 * DataBindingUtil's default component. A subclass implements setViewModel and any view updates.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.R;

/**
 * Holder for the views of fragment_search and its viewModel.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * List view for category search results. It is separate from searchSuggestions, the second
   * RecyclerView below.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categorySearchRecyclerView;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View scrollShadow;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchSuggestions;

  /**
   * Typed as a binding, not a view, so the nested search layout's own views and variables are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding searchView;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel mViewModel;

  /**
   * The five views must arrive in this parameter order. The two RecyclerView parameters share a
   * type, so swapping them would compile but mix up the category list and the suggestion list.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView categorySearchRecyclerView,
      android.view.View divider,
      android.view.View scrollShadow,
      androidx.recyclerview.widget.RecyclerView searchSuggestions,
      com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding searchView) {
    // The base class is initialised before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySearchRecyclerView = categorySearchRecyclerView;
    this.divider = divider;
    this.scrollShadow = scrollShadow;
    this.searchSuggestions = searchSuggestions;
    this.searchView = searchView;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model reaches the search views.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is unattached and lacks a container's layout
    // parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_search rather than creating one.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
