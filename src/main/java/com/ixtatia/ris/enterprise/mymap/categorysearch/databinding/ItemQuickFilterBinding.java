/*
 * Declares the typed binding for the quick filter layout. It holds the QuickFilterItem being shown
 * and offers static factories that inflate that layout or attach to an existing view. No views are
 * exposed as fields, so callers reach the layout's views only through the binding's root.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads taking
 * Object, which give the layout id to ViewDataBinding. A subclass implements setItem.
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
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem;

public abstract class ItemQuickFilterBinding extends ViewDataBinding {
  /**
   * Read by getItem; written by setItem in a subclass.
   */
  @Bindable
  protected QuickFilterItem mItem;

  /**
   * _localFieldCount is the number of observed slots the subclass needs; this class adds no view
   * fields of its own.
   */
  protected ItemQuickFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable QuickFilterItem item);

  @Nullable
  public QuickFilterItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemQuickFilterBinding>inflateInternal(inflater, R.layout.item_quick_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view stays detached until the caller adds it.
    return ViewDataBinding.<ItemQuickFilterBinding>inflateInternal(inflater, R.layout.item_quick_filter, null, false, component);
  }

  public static ItemQuickFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemQuickFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the view is matched against item_quick_filter before the cast.
    return (ItemQuickFilterBinding)bind(component, view, R.layout.item_quick_filter);
  }
}
