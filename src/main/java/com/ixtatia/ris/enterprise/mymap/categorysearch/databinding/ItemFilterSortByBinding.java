/*
 * Gives typed access to the sort-by filter row. It exposes the two selectable cards, their titles,
 * the heading and the divider, and holds the SortByItem that drives them. The binding is built
 * either by inflating the row layout or by binding a view that was inflated elsewhere.
 * ItemFilterSortByBindingImpl implements setItem, turns item changes into view updates and turns
 * clicks into sort choices.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem;

public abstract class ItemFilterSortByBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDistance;

  @NonNull
  public final CardView cardRating;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView title;

  /**
   * Written by setItem in the subclass and read by getItem and the click handlers; it is null
   * until an item is set.
   */
  @Bindable
  protected SortByItem mItem;

  protected ItemFilterSortByBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDistance, CardView cardRating, TextView distanceTitle, View divider,
      TextView ratingTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDistance = cardDistance;
    this.cardRating = cardRating;
    this.distanceTitle = distanceTitle;
    this.divider = divider;
    this.ratingTitle = ratingTitle;
    this.title = title;
  }

  /**
   * Implementations must register the item for change callbacks and request a rebind; assigning
   * mItem alone would leave the views stale.
   */
  public abstract void setItem(@Nullable SortByItem item);

  @Nullable
  public SortByItem getItem() {
    return mItem;
  }

  /**
   * Inflates item_filter_sort_by; the new view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSortByBinding>inflateInternal(inflater, R.layout.item_filter_sort_by, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and layout parameters on the XML root are
   * not applied.
   */
  @NonNull
  public static ItemFilterSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterSortByBinding>inflateInternal(inflater, R.layout.item_filter_sort_by, null, false, component);
  }

  /**
   * The view must be the root of an item_filter_sort_by layout.
   */
  public static ItemFilterSortByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterSortByBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterSortByBinding)bind(component, view, R.layout.item_filter_sort_by);
  }
}
