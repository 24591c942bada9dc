/*
 * Holds the view references and the item variable for the R.layout.item_route_start row, with
 * static helpers to inflate or bind it. The overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated variants, which pass the layout id to
 * ViewDataBinding. setItem is abstract and left to a subclass.
 */
package com.ixtatia.ris.enterprise.mymap.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.R;
import com.ixtatia.ris.enterprise.mymap.ui.route.items.StartItem;

public abstract class ItemRouteStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView routeStartIcon;

  @NonNull
  public final TextView txtStart;

  /**
   * The current start item, returned by getItem. It stays null until setItem stores one.
   */
  @Bindable
  protected StartItem mItem;

  /**
   * _localFieldCount is how many observed fields the subclass registers. The icon and the text
   * view come from the mapped layout.
   */
  protected ItemRouteStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView routeStartIcon, TextView txtStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeStartIcon = routeStartIcon;
    this.txtStart = txtStart;
  }

  public abstract void setItem(@Nullable StartItem item);

  @Nullable
  public StartItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteStartBinding>inflateInternal(inflater, R.layout.item_route_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRouteStartBinding>inflateInternal(inflater, R.layout.item_route_start, null, false, component);
  }

  @NonNull
  public static ItemRouteStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRouteStartBinding)bind(component, view, R.layout.item_route_start);
  }
}
