/*
 * Declares the binding for the item_detail_filter layout, which has one DetailFilterItem variable
 * and exposes no views to callers. It also supplies inflate and bind factories for the layout; the
 * subclass's setItem is what applies an item.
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
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.DetailFilterItem;

public abstract class ItemDetailFilterBinding extends ViewDataBinding {
  /**
   * The item last given to setItem; null until one is set.
   */
  @Bindable
  protected DetailFilterItem mItem;

  /**
   * No view fields are passed up, so the subclass keeps the chip view to itself.
   */
  protected ItemDetailFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DetailFilterItem item);

  @Nullable
  public DetailFilterItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailFilterBinding>inflateInternal(inflater, R.layout.item_detail_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view is not added to any view group.
    return ViewDataBinding.<ItemDetailFilterBinding>inflateInternal(inflater, R.layout.item_detail_filter, null, false, component);
  }

  public static ItemDetailFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes it came from item_detail_filter.
    return (ItemDetailFilterBinding)bind(component, view, R.layout.item_detail_filter);
  }
}
