/*
 * Declares the typed binding for the item_no_result layout: one TextView for the message and the
 * NoResultItem variable behind it. The inflate overloads all end in inflateInternal with that
 * layout id, using the default component from DataBindingUtil or one the caller passes. bind wraps
 * a view already inflated from the layout. setItem is abstract, so a subclass decides how a new
 * item is observed and rebound; getItem returns the stored field.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.NoResultItem;
import com.ixtatia.ris.enterprise.mymap.shared.R;

public abstract class ItemNoResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView noResultText;

  @Bindable
  protected NoResultItem mItem;

  protected ItemNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultText = noResultText;
  }

  public abstract void setItem(@Nullable NoResultItem item);

  @Nullable
  public NoResultItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the row is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemNoResultBinding>inflateInternal(inflater, R.layout.item_no_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false produces a detached row that has no parent layout params.
    return ViewDataBinding.<ItemNoResultBinding>inflateInternal(inflater, R.layout.item_no_result, null, false, component);
  }

  public static ItemNoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses item_no_result, so the view passed in must come from that layout.
    return (ItemNoResultBinding)bind(component, view, R.layout.item_no_result);
  }
}
