/*
 * Declares the item_nearby binding: a RecyclerView reference the subclass resolves from the
 * layout, a nullable NearByItem, and static factories. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass
 * R.layout.item_nearby to ViewDataBinding.inflateInternal or bind.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.R;

/**
 * Holder for the views of item_nearby and its item.
 */
public abstract class ItemNearbyBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; ItemNearbyBindingImpl fills its adapter with the item's list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView items;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem mItem;

  /**
   * items must be the RecyclerView taken from the layout's tagged views.
   */
  protected ItemNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.charging2.items.NearByItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemNearbyBinding>inflateInternal(inflater, R.layout.item_nearby, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ItemNearbyBinding>inflateInternal(inflater, R.layout.item_nearby, null, false, component);
  }

  public static ItemNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_nearby.
    return (ItemNearbyBinding)bind(component, view, R.layout.item_nearby);
  }
}
