/*
 * Holds typed references to the views of the item_filter_minimum_rating layout and the
 * MinimumRatingItem bound to them. The views are a star rating view, a divider and a title.
 * Callers obtain an instance through the static inflate or bind factories and then pass the item
 * to setItem, which the concrete subclass implements.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem;
import com.ixtatia.ris.enterprise.mymap.ui.view.StarRatingView;

public abstract class ItemFilterMinimumRatingBinding extends ViewDataBinding {
  @NonNull
  public final StarRatingView chargingStationAvailabilityFilter;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Item last given to setItem; null until one is set, and getItem returns it as stored.
   */
  @Bindable
  protected MinimumRatingItem mItem;

  /**
   * The subclass supplies the views from its mapped bindings array and the count of observable
   * slots it watches.
   */
  protected ItemFilterMinimumRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StarRatingView chargingStationAvailabilityFilter, View divider,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingStationAvailabilityFilter = chargingStationAvailabilityFilter;
    this.divider = divider;
    this.title = title;
  }

  /**
   * Implementations observe the item and its rating holder and schedule a rebind; null leaves the
   * view at its default rating.
   */
  public abstract void setItem(@Nullable MinimumRatingItem item);

  @Nullable
  public MinimumRatingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterMinimumRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default binding component, so component-provided adapters are not used
    // here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterMinimumRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates this layout; with attachToParent false the caller must add the returned root to the
    // parent.
    return ViewDataBinding.<ItemFilterMinimumRatingBinding>inflateInternal(inflater, R.layout.item_filter_minimum_rating, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFilterMinimumRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterMinimumRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return ViewDataBinding.<ItemFilterMinimumRatingBinding>inflateInternal(inflater, R.layout.item_filter_minimum_rating, null, false, component);
  }

  @NonNull
  public static ItemFilterMinimumRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterMinimumRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view is the root of item_filter_minimum_rating.
    return (ItemFilterMinimumRatingBinding)bind(component, view, R.layout.item_filter_minimum_rating);
  }
}
