/*
 * Declares the binding for the view_custom_search layout. It exposes the back button, clear button
 * and search input views and holds the BaseSearchViewModel variable. A subclass must supply
 * setViewModel and the view updates. Every static inflate or bind helper ends in ViewDataBinding's
 * inflateInternal or bind for this layout, using the default DataBindingComponent unless one is
 * passed.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ViewCustomSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView imageViewClear;

  @NonNull
  public final EditText searchInput;

  @Bindable
  protected BaseSearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ViewCustomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView imageViewClear, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imageViewClear = imageViewClear;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(@Nullable BaseSearchViewModel viewModel);

  @Nullable
  public BaseSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCustomSearchBinding>inflateInternal(inflater, R.layout.view_custom_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back unattached and no parent layout params are
    // generated for it.
    return ViewDataBinding.<ViewCustomSearchBinding>inflateInternal(inflater, R.layout.view_custom_search, null, false, component);
  }

  public static ViewCustomSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast here, so view must be the root of a view_custom_search layout.
    return (ViewCustomSearchBinding)bind(component, view, R.layout.view_custom_search);
  }
}
