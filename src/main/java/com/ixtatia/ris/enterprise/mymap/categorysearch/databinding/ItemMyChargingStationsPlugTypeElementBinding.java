/*
 * Declares the typed binding for the plug type element row layout. It exposes the image and text
 * views of that layout and holds the PlugTypeElementItem being shown. Its static factories either
 * inflate the layout or attach to a view that is already inflated. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its overload taking Object,
 * and that overload hands the layout id to ViewDataBinding, which builds the concrete subclass. A
 * subclass must implement setItem so that storing an item also schedules a rebind.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypeElementItem;

public abstract class ItemMyChargingStationsPlugTypeElementBinding extends ViewDataBinding {
  /**
   * Icon view whose picture and tint follow the bound item; assigned once in the constructor and
   * never null.
   */
  @NonNull
  public final AppCompatImageView imageButton;

  @NonNull
  public final TextView textViewPlaces;

  /**
   * Read through getItem; only a subclass writes it, from setItem.
   */
  @Bindable
  protected PlugTypeElementItem mItem;

  /**
   * _localFieldCount is the number of observed slots the subclass watches and is passed straight
   * to ViewDataBinding.
   */
  protected ItemMyChargingStationsPlugTypeElementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageButton, TextView textViewPlaces) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.textViewPlaces = textViewPlaces;
  }

  public abstract void setItem(@Nullable PlugTypeElementItem item);

  @Nullable
  public PlugTypeElementItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters, and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemMyChargingStationsPlugTypeElementBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMyChargingStationsPlugTypeElementBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Given the layout id, ViewDataBinding inflates the view and returns the binding built for it.
    return ViewDataBinding.<ItemMyChargingStationsPlugTypeElementBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_plug_type_element, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChargingStationsPlugTypeElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMyChargingStationsPlugTypeElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ItemMyChargingStationsPlugTypeElementBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_plug_type_element, null, false, component);
  }

  public static ItemMyChargingStationsPlugTypeElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemMyChargingStationsPlugTypeElementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the view is matched against this layout before the cast.
    return (ItemMyChargingStationsPlugTypeElementBinding)bind(component, view, R.layout.item_my_charging_stations_plug_type_element);
  }
}
