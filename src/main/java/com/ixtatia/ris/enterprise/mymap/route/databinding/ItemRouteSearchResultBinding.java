/*
 * Holds the view references and the item variable for the R.layout.item_route_search_result row,
 * and offers static helpers to inflate or bind it. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated variants that take one, which
 * pass the layout id to ViewDataBinding. setItem is left to a subclass.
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
import com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem;

public abstract class ItemRouteSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fillTextIcon;

  @NonNull
  public final TextView maneuverName;

  /**
   * The current row item, returned by getItem. It stays null until setItem stores one.
   */
  @Bindable
  protected RouteSearchResultItem mItem;

  /**
   * _localFieldCount is how many observed fields the subclass registers. The two views come from
   * the mapped layout.
   */
  protected ItemRouteSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fillTextIcon, TextView maneuverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillTextIcon = fillTextIcon;
    this.maneuverName = maneuverName;
  }

  public abstract void setItem(@Nullable RouteSearchResultItem item);

  @Nullable
  public RouteSearchResultItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRouteSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteSearchResultBinding>inflateInternal(inflater, R.layout.item_route_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRouteSearchResultBinding>inflateInternal(inflater, R.layout.item_route_search_result, null, false, component);
  }

  @NonNull
  public static ItemRouteSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRouteSearchResultBinding)bind(component, view, R.layout.item_route_search_result);
  }
}
