/*
 * Gives typed access to the item_shadow_gab layout and to the ShadowGabItem bound to it. The
 * inflate methods build a new view tree from R.layout.item_shadow_gab through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view already inflated from it. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the one
 * that takes one. The item is kept in mItem, which getItem reads and the subclass's setItem
 * writes.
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
 * Holder for the views of item_shadow_gab and its item.
 */
public abstract class ItemShadowGabBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.items.ShadowGabItem mItem;

  protected ItemShadowGabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.items.ShadowGabItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.items.ShadowGabItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShadowGabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShadowGabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemShadowGabBinding>inflateInternal(inflater, R.layout.item_shadow_gab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShadowGabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShadowGabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tree is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemShadowGabBinding>inflateInternal(inflater, R.layout.item_shadow_gab, null, false, component);
  }

  public static ItemShadowGabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShadowGabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_shadow_gab.
    return (ItemShadowGabBinding)bind(component, view, R.layout.item_shadow_gab);
  }
}
