/*
 * Declares the typed view holder for item_parking_contact: it exposes the title and body text
 * views and the bindable ParkingContactItem, and leaves setItem to the concrete binding. The
 * static inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate R.layout.item_parking_contact through
 * ViewDataBinding.inflateInternal. bind wraps a view that already has this layout.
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
 * Holder for the views of item_parking_contact and its item.
 */
public abstract class ItemParkingContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView body;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingContactItem mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding may
   * register; the two views arrive in the order the concrete binding casts them.
   */
  protected ItemParkingContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.body = body;
  }

  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingContactItem item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingContactItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParkingContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingContactBinding>inflateInternal(inflater, R.layout.item_parking_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root.
    return ViewDataBinding.<ItemParkingContactBinding>inflateInternal(inflater, R.layout.item_parking_contact, null, false, component);
  }

  public static ItemParkingContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_parking_contact; the layout id tells
    // the data binding library which binding to build for the view.
    return (ItemParkingContactBinding)bind(component, view, R.layout.item_parking_contact);
  }
}
