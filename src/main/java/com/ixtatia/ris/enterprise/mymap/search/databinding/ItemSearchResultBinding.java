/*
 * Declares the typed view references and the item slot for the item_search_result layout, plus
 * static factories that inflate or wrap a view and return the concrete binding. Each inflate
 * overload without a component passes DataBindingUtil.getDefaultComponent() to a deprecated
 * overload, which hands the layout id to ViewDataBinding.inflateInternal. bind goes through the
 * mapper lookup keyed by R.layout.item_search_result. Subclasses must implement setItem and store
 * into mItem, which getItem reads back.
 */
package com.ixtatia.ris.enterprise.mymap.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.search.R;

/**
 * Holder for the views of item_search_result and its item.
 */
public abstract class ItemSearchResultBinding extends ViewDataBinding {
  /**
   * Filled once by the subclass constructor from the mapped view array, and final so it never
   * changes afterwards.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView address;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem mItem;

  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView address) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.address = address;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root may be null when nothing is
   * attached.
   */
  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must carry the item_search_result root tag or the
   * mapper throws.
   */
  public static ItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
