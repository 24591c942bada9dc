/*
 * Declares the typed binding for the plug types layout. It exposes that layout's GridLayout and
 * holds the PlugTypesItem whose elements fill the grid. Its static factories either inflate the
 * layout or attach to an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads taking Object, which give the layout id
 * to ViewDataBinding. A subclass implements setItem so that a new item leads to a rebind.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem;

public abstract class ItemMyChargingStationsPlugTypesBinding extends ViewDataBinding {
  /**
   * Grid that the subclass fills from the item's element list; assigned in the constructor and
   * never null.
   */
  @NonNull
  public final GridLayout grid;

  /**
   * Read by getItem; written only by setItem in a subclass.
   */
  @Bindable
  protected PlugTypesItem mItem;

  protected ItemMyChargingStationsPlugTypesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridLayout grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
  }

  public abstract void setItem(@Nullable PlugTypesItem item);

  @Nullable
  public PlugTypesItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyChargingStationsPlugTypesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMyChargingStationsPlugTypesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemMyChargingStationsPlugTypesBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_plug_types, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyChargingStationsPlugTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMyChargingStationsPlugTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view stays detached until the caller adds it.
    return ViewDataBinding.<ItemMyChargingStationsPlugTypesBinding>inflateInternal(inflater, R.layout.item_my_charging_stations_plug_types, null, false, component);
  }

  public static ItemMyChargingStationsPlugTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemMyChargingStationsPlugTypesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the view is matched against this layout before the cast.
    return (ItemMyChargingStationsPlugTypesBinding)bind(component, view, R.layout.item_my_charging_stations_plug_types);
  }
}
